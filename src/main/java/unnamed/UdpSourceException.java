/*
 * A failure of a UDP data source, with a reason code: 2001 for an I/O failure, 2002 for a receive
 * timeout and 2006 for a security failure.
 */
package unnamed;

import java.io.IOException;

public final class UdpSourceException extends IOException {
    public final int reason;

    public UdpSourceException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }
}
