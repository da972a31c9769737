/*
 * The activity base of a React app: onCreate shows the app's surface from the app's React host,
 * and a back press goes through invokeDefaultBackPressed, which runs the default back action.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.runtime.ReactHostImpl;

import cz.tellabex.zoubky.MainApplication;

public class ReactActivityBase extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactHostImpl host = (ReactHostImpl) ((MainApplication) getApplication()).hostHolder.getValue();
        setContentView(host.createSurfaceView(this, "main"));
    }

    @Override
    public void onBackPressed() {
        invokeDefaultBackPressed();
    }

    public void invokeDefaultBackPressed() {
        super.onBackPressed();
    }
}
