/*
 * A reflected form of a property or function reference.
 */
package unnamed;

public interface ReflectedCallable {
}
