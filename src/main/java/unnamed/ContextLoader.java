/*
 * A loader over a context, of the kind (0, 1 or 2) that its factory chose.
 */
package unnamed;

import android.content.Context;

public final class ContextLoader implements Loader {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
