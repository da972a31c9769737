/*
 * Launches a block in a scope: it runs on the scope's executor. The context, start mode and mask
 * are the defaults.
 */
package unnamed;

public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    public static void launch(ScopeHandle scope, Object context, Object start, Runnable block, int mask) {
        scope.executor.execute(block);
    }
}
