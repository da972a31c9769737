/*
 * The app's module packages, made on first use.
 */
package unnamed;

public final class PackageRegistry {
    public static final LazyHolder lazyPackages = new LazyHolder(() -> CollectionUtils.listOf(new ExpoPackage()));

    private PackageRegistry() {
    }
}
