/*
 * What the ARCore renderer keeps for image analysis: the pose analyzer, and any frame resource
 * still held for it (none until one is handed in).
 */
package unnamed;

import detector.PoseDetector;

public final class ProcessingHolder {
    public final ImageAnalyzer analyzer;
    public ArFrameCloseable arFrame;

    // Whether the analyzer keeps the frame it is working on; the renderer keeps none.
    public ProcessingHolder(boolean keepFrame) {
        this.analyzer = new ImageAnalyzer(new PoseDetector());
    }
}
