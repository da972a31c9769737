/*
 * An action that takes no argument and returns a value.
 */
package unnamed;

public interface NoArgFunction {
    Object invoke();
}
