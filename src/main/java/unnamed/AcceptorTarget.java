/*
 * The target an Acceptor hands its value to.
 */
package unnamed;

public interface AcceptorTarget {
}
