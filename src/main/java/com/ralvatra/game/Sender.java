/*
 * Runs a background loop that, while enabled, sends the current acceleration and yaw, pitch and
 * roll as one UDP datagram about every 10 ms. pause controls the sending flag and close controls
 * the running flag; both are volatile because the loop thread reads them. Sending starts disabled,
 * so nothing goes out until pause(false) is called.
 */
package com.ralvatra.game;

import com.badlogic.gdx.Gdx;
import com.ralvatra.game.Interfaces.Magnetometer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Sender extends Thread implements com.ralvatra.game.Interfaces.Sender {
    private DatagramSocket socket;
    private InetAddress address;
    private String Port;
    private Magnetometer MG;
    volatile boolean running;
    volatile boolean sending;
    /**
     * Sleep between loop passes, in milliseconds.
     */
    private int Delta = 10;

    public Sender(Magnetometer MG){
        this.MG = MG;
        try {
            socket = new DatagramSocket();
            address = InetAddress.getByName("192.168.0.107");
            Port="4545";
        } catch (IOException e) {
            Gdx.app.log("EXEPTION", "AAAAAAAAAAAAAAAAAA");
        }
        sending = false;
    }

    @Override
    public void setAddress(String Address, String Port) {
            // If the lookup fails, the previous address is kept while the port is still replaced.
            try {
                address = InetAddress.getByName(Address);
            } catch (IOException e) {
                Gdx.app.log("EXEPTION", "AAAAAAAAAAAAAAAAAA");
            }
        // The port is kept as text and parsed on each send.
        this.Port=Port;
    }

    @Override

    public void pause(boolean val){
        sending=!val;
    }

    @Override
    public void run() {
        running = true;
        while (running) {
            if(sending) {
                double[] axes = MG.getAxes();
                float[] acc = MG.getAcc();
                sendEcho(acc[0], acc[1],acc[2], axes[0], axes[1], axes[2]);
            }
            try {
                Thread.sleep(Delta);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

    }

    public int sendEcho(double accX,double accY,double accZ,double yaw,double pitch,double roll) {
        double[] a = {accX,accY,accZ,yaw, pitch, roll};
        // Six little-endian doubles make a 48-byte payload in the order accX, accY, accZ, yaw,
        // pitch, roll.
        ByteBuffer bb = ByteBuffer.allocate(a.length * 8);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        for (double x : a) {
            bb.putDouble(x);
        }
        try {
            // A port that fails to parse throws NumberFormatException, which is caught along with
            // send errors, so the loop keeps running.
            DatagramPacket packet = new DatagramPacket(bb.array(), bb.array().length, address, Integer.parseInt(Port));
            socket.send(packet);
        } catch (NumberFormatException | IOException e) {
            // failed sends are dropped silently
        }
        return 0;
    }

    public void close(){
        // Clearing running ends the loop after its current pass.
        running = false;
        socket.close();
    }
}
