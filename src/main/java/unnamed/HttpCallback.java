/*
 * Hears how an HTTP call ended: with a response or an I/O error.
 */
package unnamed;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response);
}
