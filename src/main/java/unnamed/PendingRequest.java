/*
 * A request whose response is still to come; it completes with the response or fails.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

public final class PendingRequest extends CompletableFuture<HttpResponse> {
    public void fail(IOException e) {
        completeExceptionally(e);
    }
}
