/*
 * Base of the nodes that requests are built from; subclasses pass their kind.
 */
package unnamed;

public abstract class BaseNode {
    protected BaseNode(int kind) {
    }
}
