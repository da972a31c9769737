/*
 * Takes a value together with the target it goes to.
 */
package unnamed;

public interface Acceptor {
    void accept(Object first, Object second);
}
