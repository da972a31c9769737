/*
 * Base of a data source that opens a request, reads bytes from it and closes it, telling its
 * transfer listeners of each step. The request given when the transfer starts is the one the
 * later steps report.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSourceBase {
    private final boolean isNetwork;
    private final List<TransferListener> listeners = new ArrayList<>();
    private DataRequest request;

    protected DataSourceBase(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public final void addTransferListener(TransferListener listener) {
        this.listeners.add(listener);
    }

    /** Opens the request and returns the number of bytes it holds, or -1 if unknown. */
    public abstract long open(DataRequest dataRequest) throws IOException;

    /** Reads up to readLength bytes into buffer at offset and returns how many were read. */
    public abstract int read(byte[] buffer, int offset, int readLength) throws IOException;

    public abstract Uri getUri();

    public abstract void close() throws IOException;

    protected final void transferInitializing() {
        for (TransferListener listener : this.listeners) {
            listener.onTransferInitializing(this, this.isNetwork);
        }
    }

    protected final void transferStarted(DataRequest dataRequest) {
        this.request = dataRequest;
        for (TransferListener listener : this.listeners) {
            listener.onTransferStart(this, dataRequest, this.isNetwork);
        }
    }

    protected final void bytesTransferred(int bytes) {
        for (TransferListener listener : this.listeners) {
            listener.onBytesTransferred(this, this.request, this.isNetwork, bytes);
        }
    }

    protected final void transferEnded() {
        DataRequest dataRequest = this.request;
        this.request = null;
        for (TransferListener listener : this.listeners) {
            listener.onTransferEnd(this, dataRequest, this.isNetwork);
        }
    }
}
