/*
 * The splash's keep-on-screen condition: true until the content appeared (SplashBarrier).
 */
package unnamed;

public final class SplashCondition {
    public final int kind;

    public SplashCondition(int kind) {
        this.kind = kind;
    }

    public boolean shouldKeepOnScreen() {
        return !SplashBarrier.contentAppeared;
    }
}
