/*
 * Checks which loader ContextLoaderFactory.create builds for each variant, given a
 * MultiLoaderFactory with variants 4 and 5 registered for Integer models. Variants 0 to 2 give a
 * ResourceLoader tied to its own factory, 3 to 5 a ContextLoader of kind variant minus 3, and 6
 * and 7 a ResourceLoader whose delegate comes from the registered factories.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContextLoaderFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createPicksTheLoaderByVariant() {
        MultiLoaderFactory multi = new MultiLoaderFactory()
                .append(Integer.class, AssetFileDescriptor.class, new ContextLoaderFactory(context, 4))
                .append(Integer.class, InputStream.class, new ContextLoaderFactory(context, 5));
        for (int variant = 0; variant <= 2; variant++) {
            ContextLoaderFactory factory = new ContextLoaderFactory(context, variant);
            // These variants leave the registry unused: there is no delegate, and the loader keeps
            // the factory that made it.
            ResourceLoader loader = (ResourceLoader) factory.create(multi);
            assertSame(context, loader.context);
            assertSame(factory, loader.factory);
            assertNull(loader.delegate);
        }
        for (int variant = 3; variant <= 5; variant++) {
            ContextLoader loader = (ContextLoader) new ContextLoaderFactory(context, variant).create(multi);
            assertSame(context, loader.context);
            // For example, variant 4 gives kind 1.
            assertEquals(variant - 3, loader.kind);
        }
        // 6 asks for the file-descriptor loader (kind 1 here), any other variant for the stream one.
        int[][] cases = {{6, 1}, {7, 2}};
        for (int[] c : cases) {
            ResourceLoader loader = (ResourceLoader) new ContextLoaderFactory(context, c[0]).create(multi);
            assertSame(context, loader.context);
            // Here the factory is null and the registry's ContextLoader is the delegate: kind 1
            // from variant 4, kind 2 from variant 5.
            assertNull(loader.factory);
            assertEquals(c[1], ((ContextLoader) loader.delegate).kind);
        }
    }
}
