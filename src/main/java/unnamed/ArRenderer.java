/*
 * A mirror backend that renders the camera through ARCore.
 */
package unnamed;

public interface ArRenderer extends MirrorBackend {
}
