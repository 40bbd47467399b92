/*
 * Runs a background thread that reads acceleration and rotation data from a Magnetometer, turns
 * them into roll, pitch and yaw, and sends each set as a UDP datagram. The constructor opens a
 * datagram channel and resolves a fixed destination host. run loops while the running flag is
 * true, calling sendEcho and then sleeping 10 ms. close shuts the socket. The constructor sets the
 * socket and destination, and every send uses them.
 */
package com.ralvatra.game.Test;

import com.badlogic.gdx.Gdx;
import com.ralvatra.game.Interfaces.Magnetometer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.DatagramChannel;

public class SUZZ_UDPsender extends Thread {
    boolean running;
    DatagramChannel channel;
    private DatagramSocket socket;
    private InetAddress address;
    private Magnetometer MG;

    private byte[] buf;

    public SUZZ_UDPsender(Magnetometer MG) {
        this.MG = MG;
        try {
            channel = DatagramChannel.open();
            socket = channel.socket();
            address = InetAddress.getByName("192.168.0.106");
        } catch (SocketException e) {
            Gdx.app.log("EXEPTION","AAAAAAAAAAAAAAAAAA");
        } catch (UnknownHostException e) {
            Gdx.app.log("EXEPTION","AAAAAAAAAAAAAAAAAA");
        } catch (IOException e) {
            Gdx.app.log("EXEPTION","AAAAAAAAAAAAAAAAAA");
        }

    }

    public void run () {
        running = true;

        while (running) {


            float[] dataAcc = MG.getAcc();

            // Only entries 0 to 2 of getAcc are read, so the array must hold at least three
            // values.
            double accelerationX = dataAcc[0];
            double accelerationY = dataAcc[1];
            double accelerationZ = dataAcc[2];
            // Calculate Pitch & Roll
            double roll = (Math.atan2(accelerationX, Math.sqrt(accelerationY*accelerationY + accelerationZ*accelerationZ))*180.0)/Math.PI;
            // Pitch is atan2(-y, z) in degrees, then doubled; for example y = -1, z = 1 gives 45
            // and then 90.
            double pitch = (Math.atan2(-accelerationY, accelerationZ)*180.0)/Math.PI * 2;


            float[] RotationMatrix = MG.getStats();
            // getStats must hold at least four entries. Yaw is atan2 of entry 3 over entry 0,
            // times both constant factors, so entry 3 = 0 with entry 0 > 0 gives 0.
            double yaw = Math.atan2(RotationMatrix[3], RotationMatrix[0])*57*1.6f;

            sendEcho(accelerationX, accelerationY, accelerationZ, yaw, pitch, roll);

            // Min Delay
            try {
                // After an interrupt the flag is set again, but the loop keeps going; only the
                // running field ends it.
                Thread.sleep(10);
            } catch(InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }


    }


    /**
     * Packs the six values into a 48-byte payload of doubles in the order x, y, z, yaw, pitch,
     * roll, and sends one datagram to port 4545. A send failure is only logged, and the return
     * value is 0 in every case.
     */
    public int sendEcho(double x, double y, double z, double yaw, double pitch, double roll){

        double[] data = new double[] {x, y, z, yaw, pitch, roll};
        ByteBuffer bb = ByteBuffer.allocate(data.length*8);
        // ByteBuffer is big-endian by default, so little-endian order must be set before any
        // putDouble. The receiver must decode the same order.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        for(double d: data){
            bb.putDouble(d);
        }

        DatagramPacket packet = new DatagramPacket(bb.array(), bb.array().length, address, 4545);
        try {
            socket.send(packet);
        } catch (IOException e) {
            Gdx.app.log("EXEPTION","AAAAAAAAAAAAAAAAAA");
        }

        return 0;
    }


    public void close(){
        socket.close();
    }

}
