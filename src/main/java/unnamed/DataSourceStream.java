/*
 * Reads a data source's request as an input stream, opening the source at the first read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceStream extends InputStream {
    private final DataSourceBase source;
    private final DataRequest request;
    private boolean opened;

    public DataSourceStream(DataSourceBase source, DataRequest request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (!opened) {
            source.open(request);
            opened = true;
        }
        if (length == 0) {
            return 0;
        }
        int read = source.read(buffer, offset, length);
        return read < 0 ? -1 : read;
    }

    @Override
    public void close() throws IOException {
        if (opened) {
            source.close();
            opened = false;
        }
    }
}
