/*
 * Told when the React host's context is ready; it then makes the app context that native
 * modules share. Its option is the host setting it configures.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

public final class HostHandler {
    public final String option;
    public ExpoAppContext appContext;

    public HostHandler(String option) {
        this.option = option;
    }

    public void onReactContextInitialized(ReactContext reactContext) {
        appContext = new ExpoAppContext(reactContext);
    }
}
