/*
 * What the ARCore renderer keeps for image analysis: the pose analyzer, and any frame resource
 * still held for it (none until one is handed in).
 */
package unnamed;

import detector.PoseDetector;

public final class ProcessingHolder {
    public final ImageAnalyzer analyzer;
    public ArFrameCloseable arFrame;

    // The renderer's only call passes false, and the flag changes nothing here.
    public ProcessingHolder(boolean flag) {
        this.analyzer = new ImageAnalyzer(new PoseDetector());
    }
}
