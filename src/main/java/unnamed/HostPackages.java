/*
 * The packages that give the React host its handlers: the app's module packages.
 */
package unnamed;

import java.util.List;

public final class HostPackages {
    private HostPackages() {
    }

    public static List<HostHandlerPackage> getAll() {
        return PackageProvider.getPackages();
    }
}
