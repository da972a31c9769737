/*
 * The package of the support modules.
 */
package unnamed;

public final class SupportPackage extends ReactPackageBase {
}
