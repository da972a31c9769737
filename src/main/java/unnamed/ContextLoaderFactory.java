/*
 * Maps the variant chosen at construction to a Loader for the stored context. Variants 0 to 2
 * build identical ResourceLoaders that wrap this factory, and 3 to 5 build ContextLoaders with 0,
 * 1 and 2.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.InputStream;

public final class ContextLoaderFactory implements LoaderFactory {
    public final int variant;
    public final Context context;

    public ContextLoaderFactory(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Loader create(MultiLoaderFactory multiFactory) {
        switch (variant) {
            case 0: {
                return new ResourceLoader(context, this);
            }
            case 1: {
                return new ResourceLoader(context, this);
            }
            case 2: {
                return new ResourceLoader(context, this);
            }
            case 3: {
                return new ContextLoader(context, 0);
            }
            case 4: {
                return new ContextLoader(context, 1);
            }
            case 5: {
                return new ContextLoader(context, 2);
            }
            case 6: {
                // Only variant 6 and default use multiFactory. They request an
                // Integer-to-AssetFileDescriptor or an Integer-to-InputStream loader and wrap it
                // in a ResourceLoader.
                return new ResourceLoader(context, multiFactory.build(Integer.class, AssetFileDescriptor.class));
            }

            default: {
                return new ResourceLoader(context, multiFactory.build(Integer.class, InputStream.class));
            }
        }
    }
}
