/*
 * The bytes a data source reads, as an input stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class DataSourceStream extends FilterInputStream {
    public DataSourceStream(InputStream in) {
        super(in);
    }
}
