/*
 * A block launched in a scope; kind 14 releases its video player.
 */
package unnamed;

import expo.modules.video.player.VideoPlayer;

public final class SuspendBlock implements Runnable {
    public final Object target;
    public final Object continuation;
    public final int kind;

    public SuspendBlock(Object target, Object continuation, int kind) {
        this.target = target;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoPlayer) target).release();
    }
}
