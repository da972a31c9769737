/*
 * The activity base of a React app: a back press goes through invokeDefaultBackPressed, which
 * runs the default back action.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityBase extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        invokeDefaultBackPressed();
    }

    public void invokeDefaultBackPressed() {
        super.onBackPressed();
    }
}
