/*
 * Something that runs in an app context and hands it out.
 */
package unnamed;

public interface AppContextOwner {
    ExpoAppContext getAppContext();
}
