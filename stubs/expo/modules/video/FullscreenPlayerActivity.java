/*
 * Stand-in for the activity that shows a video fullscreen.
 */
package expo.modules.video;

import android.app.Activity;

public class FullscreenPlayerActivity extends Activity {
}
