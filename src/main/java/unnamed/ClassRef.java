/*
 * A class named in an annotation argument.
 */
package unnamed;

public final class ClassRef {
}
