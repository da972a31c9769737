/*
 * Hands out the app's module packages (PackageRegistry).
 */
package unnamed;

import java.util.List;

public final class PackageProvider {
    private PackageProvider() {
    }

    @SuppressWarnings("unchecked")
    public static List<HostHandlerPackage> getPackages() {
        return (List<HostHandlerPackage>) PackageRegistry.lazyPackages.getValue();
    }
}
