/*
 * A future whose value or failure is set once from outside; callers wait on it with get.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class SettableResult<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
