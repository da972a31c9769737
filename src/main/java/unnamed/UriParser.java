/*
 * Parses what a data source reads from a URI.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriParser {
    Object parse(Uri uri, DataSourceStream stream) throws IOException;
}
