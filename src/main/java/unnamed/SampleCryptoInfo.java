/*
 * The crypto data of one encrypted sample, kept in the framework's form.
 */
package unnamed;

import android.media.MediaCodec;

public final class SampleCryptoInfo {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
