/*
 * A package of native modules and views that the React host loads.
 */
package unnamed;

public abstract class ReactPackageBase {
}
