/*
 * The id of the surface a React context belongs to.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

public final class SurfaceIds {
    private SurfaceIds() {
    }

    public static int surfaceIdOf(ReactContext context) {
        return context.surfaceId;
    }
}
