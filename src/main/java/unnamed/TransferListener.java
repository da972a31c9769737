/*
 * Told by a data source of each step of a transfer: initializing, started, bytes transferred and
 * ended. isNetwork says whether the source reads over the network.
 */
package unnamed;

public interface TransferListener {
    void onTransferInitializing(DataSourceBase source, boolean isNetwork);

    void onTransferStart(DataSourceBase source, DataRequest request, boolean isNetwork);

    void onBytesTransferred(DataSourceBase source, DataRequest request, boolean isNetwork, int bytes);

    void onTransferEnd(DataSourceBase source, DataRequest request, boolean isNetwork);
}
