/*
 * One of the small module packages, told apart by its index.
 */
package unnamed;

public final class IndexedPackage extends ReactPackageBase {
    public final int index;

    public IndexedPackage(int index) {
        this.index = index;
    }
}
