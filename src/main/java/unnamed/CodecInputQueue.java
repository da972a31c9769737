/*
 * Hands input buffers and parameters to a media codec.
 */
package unnamed;

import android.os.Bundle;

public interface CodecInputQueue {
    void setParameters(Bundle bundle);

    void queueInputBuffer(long presentationTimeUs, int index, int size, int flags);

    void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void flush();

    void waitUntilIdle();

    void throwPendingError();
}
