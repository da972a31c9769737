package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.net.Uri;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UdpDataSourceTest {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private final List<String> events = new ArrayList<>();
    private final UdpDataSource source = new UdpDataSource();

    /**
     * Adds a new listener on every call, so calling it twice in one test would record every event
     * twice.
     */
    private DataRequest request(int port) {
        source.addTransferListener(new TransferListener() {
            public void onTransferInitializing(DataSourceBase s, boolean network) { events.add("init"); }
            public void onTransferStart(DataSourceBase s, DataRequest r, boolean network) { events.add("start"); }
            public void onBytesTransferred(DataSourceBase s, DataRequest r, boolean network, int bytes) { events.add("bytes " + bytes); }
            public void onTransferEnd(DataSourceBase s, DataRequest r, boolean network) { events.add("end"); }
        });
        return new DataRequest(Uri.parse("udp://" + LOOPBACK.getHostAddress() + ":" + port));
    }

    /**
     * Port 0 asks the system for an ephemeral port. The socket is closed on return, so the source
     * can then bind that number.
     */
    private static int freePort() throws Exception {
        try (DatagramSocket socket = new DatagramSocket(0, LOOPBACK)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void readsEachDatagramAcrossReadsAndReportsTransfer() throws Exception {
        int port = freePort();
        assertEquals(-1, source.open(request(port)));
        byte[] data = new byte[1200];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        try (DatagramSocket sender = new DatagramSocket(0, LOOPBACK)) {
            sender.send(new DatagramPacket(data, data.length, LOOPBACK, port));
            // Both datagrams are sent before any read, so they wait in the receive buffer. The
            // source must keep the rest of the 1200-byte packet between reads before it takes the
            // 3-byte one.
            sender.send(new DatagramPacket(new byte[] {7, 8, 9}, 3, LOOPBACK, port));
        }
        byte[] out = new byte[1300];
        // A zero-length read returns 0 and reports no bytes.
        assertEquals(0, source.read(out, 0, 0));
        assertEquals(500, source.read(out, 0, 500));
        assertEquals(500, source.read(out, 500, 500));
        // After 500 + 500 only 200 bytes of the first packet remain, so this read stops at the
        // packet boundary instead of filling 500 from the next datagram.
        assertEquals(200, source.read(out, 1000, 500));
        assertArrayEquals(data, Arrays.copyOf(out, 1200));
        assertEquals(3, source.read(out, 0, 500));
        // out[2] is 9, the third byte of the second datagram, so this read started the new packet
        // at its offset 0.
        assertEquals(9, out[2]);
        source.close();
        // The second close must do nothing: the events show a single end.
        source.close();
        // One bytes event comes per received datagram (1200, then 3), not one per read call.
        assertEquals(Arrays.asList("init", "start", "bytes 1200", "bytes 3", "end"), events);
    }

    @Test
    public void receiveTimeoutGivesCode2002() throws Exception {
        source.open(request(freePort()));
        // Shortens the receive timeout through the exposed socket so the blocking read fails
        // quickly; no datagram is ever sent.
        source.datagramSocket.setSoTimeout(50);
        try {
            source.read(new byte[10], 0, 10);
            fail();
        } catch (UdpSourceException e) {
            assertEquals(2002, e.reason);
        }
        source.close();
    }

    @Test
    public void failedBindGivesCode2001AndCloseReportsNoEnd() throws Exception {
        // Holding this port open makes the source's bind fail.
        try (DatagramSocket taken = new DatagramSocket(0, LOOPBACK)) {
            source.open(request(taken.getLocalPort()));
            fail();
        } catch (UdpSourceException e) {
            assertEquals(2001, e.reason);
        }
        source.close();
        // Only init is recorded. Start is never reported for the failed open, and the close that
        // follows reports no end.
        assertEquals(Arrays.asList("init"), events);
    }
}
