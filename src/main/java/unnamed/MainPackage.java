/*
 * The package of the React host's core modules.
 */
package unnamed;

public final class MainPackage extends ReactPackageBase {
}
