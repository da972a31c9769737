/*
 * An enum constant that carries its own wire number.
 */
package unnamed;

public interface NumberedEnum {
    int getNumber();
}
