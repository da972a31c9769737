/*
 * The splash screen on API 31 and up: the system draws the splash itself until the content's first
 * draw, so install() adds no view and only the keep-on-screen condition is applied.
 */
package unnamed;

import android.app.Activity;

public class CompatHelper31 extends CompatHelper {
    public CompatHelper31(Activity activity) {
        super(activity);
    }

    @Override
    public void install() {
    }
}
