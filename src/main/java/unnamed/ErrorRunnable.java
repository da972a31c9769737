/*
 * Tells the mirror view on the main thread that the ARCore renderer failed.
 */
package unnamed;

public final class ErrorRunnable implements Runnable {
    private final FaceMeshRenderer renderer;

    // The first argument names the failed step and changes nothing.
    public ErrorRunnable(int step, FaceMeshRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.mirrorView.onBackendError("arcore");
    }
}
