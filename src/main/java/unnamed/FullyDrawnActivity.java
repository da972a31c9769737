/*
 * An activity that tells the system when its first full content is drawn.
 */
package unnamed;

import android.app.Activity;

public class FullyDrawnActivity extends Activity {
}
