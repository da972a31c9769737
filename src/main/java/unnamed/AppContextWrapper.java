/*
 * Hands an app context on.
 */
package unnamed;

public final class AppContextWrapper {
    public final ExpoAppContext appContext;

    public AppContextWrapper(ExpoAppContext appContext) {
        this.appContext = appContext;
    }
}
