/*
 * A frame resource held for analysis that must be closed when the renderer is released.
 */
package unnamed;

public interface ArFrameCloseable {
    void close();
}
