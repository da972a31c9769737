/*
 * A scope that launched work runs in: the executor of the thread it belongs to.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ScopeHandle {
    public final Executor executor;

    public ScopeHandle(Executor executor) {
        this.executor = executor;
    }
}
