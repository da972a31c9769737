/*
 * A loader of resources of a context, which either wraps the factory that made it or delegates to
 * another loader.
 */
package unnamed;

import android.content.Context;

public final class ResourceLoader implements Loader {
    public final Context context;
    public final LoaderFactory factory;
    public final Loader delegate;

    public ResourceLoader(Context context, LoaderFactory factory) {
        this.context = context;
        this.factory = factory;
        this.delegate = null;
    }

    public ResourceLoader(Context context, Loader delegate) {
        this.context = context;
        this.factory = null;
        this.delegate = delegate;
    }
}
