/*
 * The package of the extra modules.
 */
package unnamed;

public final class ExtraPackage extends ReactPackageBase {
}
