package com.ralvatra.game;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The PC side: a UDP socket on 127.0.0.1 that reads the app's 48-byte packets. */
class HeadTracker implements AutoCloseable {
    final DatagramSocket socket;

    HeadTracker() throws SocketException, UnknownHostException {
        // Port 0 lets the system pick a free port, and port() reports it for the app's settings.
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
    }

    String port() {
        return Integer.toString(socket.getLocalPort());
    }

    /** The next packet's six doubles, or null when none comes in time. */
    double[] packet(int timeoutMs) throws Exception {
        // The buffer holds 64 bytes, so a longer packet is not cut to 48 unseen; the length check
        // below fails on it.
        byte[] data = new byte[64];
        DatagramPacket packet = new DatagramPacket(data, data.length);
        socket.setSoTimeout(timeoutMs);
        try {
            socket.receive(packet);
        } catch (SocketTimeoutException e) {
            return null;
        }
        assertEquals(48, packet.getLength());
        // Six doubles of 8 bytes each: 6 × 8 = 48.
        ByteBuffer buffer = ByteBuffer.wrap(data, 0, 48).order(ByteOrder.LITTLE_ENDIAN);
        double[] values = new double[6];
        for (int i = 0; i < 6; i++) values[i] = buffer.getDouble();
        return values;
    }

    /** Waits out the packets in flight. */
    void drain() throws Exception {
        while (packet(100) != null) ;
    }

    @Override
    public void close() {
        socket.close();
    }
}
