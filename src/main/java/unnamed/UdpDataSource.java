/*
 * Reads a byte stream from UDP datagrams sent to the host and port of a request URI. open resolves
 * the host and binds a socket to that address, joining the group first when the address is
 * multicast, then sets an 8-second receive timeout and reports the transfer as started. read
 * receives one datagram at a time into a shared 2000-byte buffer and hands it out across as many
 * calls as the caller needs. close leaves the group, closes the socket and resets all state, and
 * open must run before read because read uses the socket.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends DataSourceBase {
    /**
     * Bytes of the current datagram not yet returned to a caller; zero makes the next read wait
     * for a fresh datagram.
     */
    public int packetRemaining;
    public final int socketTimeoutMillis;
    public DatagramSocket datagramSocket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public boolean opened;
    /**
     * One buffer holds each received datagram, and DatagramPacket drops any bytes beyond its
     * 2000-byte capacity.
     */
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    public Uri uri;

    public UdpDataSource() {
        super(true);
        this.socketTimeoutMillis = 8000;
        this.packetBuffer = new byte[2000];
        this.packet = new DatagramPacket(this.packetBuffer, 0, 2000);
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        this.uri = null;

        // In the multicast case datagramSocket refers to this same object, so leaving the group
        // here and closing below releases one socket; a failed leaveGroup is ignored so that the
        // close still happens.
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                InetAddress inetAddress = this.address;
                inetAddress.getClass();
                multicastSocket.leaveGroup(inetAddress);
            } catch (IOException unused) {
            }
            this.multicastSocket = null;
        }

        DatagramSocket datagramSocket = this.datagramSocket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.datagramSocket = null;
        }

        this.address = null;
        this.packetRemaining = 0;

        // opened is set only after open succeeds, so a failed open followed by close never reports
        // a transfer end without a matching start.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }

    @Override
    public final long open(DataRequest dataRequest) throws UdpSourceException {
        Uri uri = dataRequest.uri;
        this.uri = uri;
        String host = uri.getHost();
        host.getClass();
        int port = this.uri.getPort();
        transferInitializing();

        try {
            this.address = InetAddress.getByName(host);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(this.address, port);

            if (this.address.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(inetSocketAddress);
                this.datagramSocket = this.multicastSocket;
                this.multicastSocket.joinGroup(this.address);
            } else {
                this.datagramSocket = new DatagramSocket(inetSocketAddress);
            }

            // Receives wait at most this long; a timeout surfaces from read as an exception with
            // its own code.
            this.datagramSocket.setSoTimeout(this.socketTimeoutMillis);

        } catch (SecurityException e) {
            // Security failures and I/O failures during resolve or bind are reported with
            // different codes; opened stays false in both cases.
            throw new UdpSourceException(2006, e);
        } catch (IOException e) {
            throw new UdpSourceException(2001, e);
        }

        this.opened = true;
        transferStarted(dataRequest);
        // Returns -1 rather than a byte count, because the socket setup above never learns how
        // many bytes will arrive.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws UdpSourceException {
        // A zero-length request returns at once, without receiving or consuming a datagram.
        if (readLength == 0) {
            return 0;
        }

        // A new datagram is received only once the previous one has been fully consumed.
        if (this.packetRemaining == 0) {
            try {
                this.datagramSocket.receive(this.packet);
            } catch (SocketTimeoutException e) {
                throw new UdpSourceException(2002, e);
            } catch (IOException e) {
                throw new UdpSourceException(2001, e);
            }
            int length = this.packet.getLength();
            this.packetRemaining = length;
            // Bytes are counted once, when the whole datagram arrives, not as later reads consume
            // it.
            bytesTransferred(length);
        }

        int packetLength = this.packet.getLength();
        int remaining = this.packetRemaining;
        int min = Math.min(remaining, readLength);

        // The copy starts at length minus remaining: with a 1200-byte datagram and 500-byte reads,
        // the calls copy from offsets 0 and 500 and return 500 and 500, then copy from 1000 and
        // return the last 200.
        System.arraycopy(this.packetBuffer, packetLength - remaining, buffer, offset, min);
        this.packetRemaining -= min;

        return min;
    }
}
