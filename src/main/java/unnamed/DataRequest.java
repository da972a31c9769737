/*
 * A request to a data source: the URI of the data to read.
 */
package unnamed;

import android.net.Uri;

public final class DataRequest {
    public final Uri uri;

    public DataRequest(Uri uri) {
        this.uri = uri;
    }
}
