/*
 * An Android IntentService that streams motion data over UDP. onCreate prepares MagnetHelper and
 * MyPreferences, registers for magnetometer and accelerometer updates at the fastest rate, opens a
 * datagram socket, and reads the target address and port from the "profile" shared preferences.
 * Sensor callbacks store each reading, filtered or raw, in MagnetHelper's arrays and refresh its
 * rotation matrix. Meanwhile onHandleIntent loops on the worker thread, reading axes and
 * acceleration from MagnetHelper and sending them as one packet every 50 milliseconds. onDestroy
 * clears the running flag, which ends the loop, then unregisters the sensors and closes the
 * socket.
 */
package com.ralvatra.game;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ServiceSender extends IntentService implements SensorEventListener {

    private SensorManager mSensorManager;
    private Sensor mSensor;
    private Sensor aSensor;
    private MagnetHelper MG;
    private MyPreferences Prefs;
    private InetAddress address;
    private DatagramSocket socket;
    private String Port;
    /**
     * Marked volatile because onDestroy writes it on the main thread while the loop reads it on
     * the worker thread.
     */
    private volatile boolean running = true;

    public ServiceSender() {
        super("ServiceSender");
    }

    public ServiceSender(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Prefs = new MyPreferences();
        MG = new MagnetHelper(Prefs);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        aSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Both sensors report to this same listener; onSensorChanged tells them apart by sensor
        // type.
        mSensorManager.registerListener(this, mSensor,
                SensorManager.SENSOR_DELAY_FASTEST, SensorManager.SENSOR_DELAY_FASTEST);
        mSensorManager.registerListener(this, aSensor,
                SensorManager.SENSOR_DELAY_FASTEST, SensorManager.SENSOR_DELAY_FASTEST);
        try {
            socket = new DatagramSocket();
            // The address and port the app saved on Start; these values when none are saved.
            SharedPreferences profile = getSharedPreferences("profile", MODE_PRIVATE);
            // The "Address" and "Port" keys are the ones PrefsLoader.savePrefs writes.
            address = InetAddress.getByName(profile.getString("Address", "192.168.0.107"));
            Port = profile.getString("Port", "4545");
        } catch (IOException e) {
            Gdx.app.log("EXCEPTION", "Socket");
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Loops until onDestroy sets running false; IntentService runs this on its worker thread,
        // so later intents queue behind it.
        running = true;
        while (running) {
            // Reads the latest values held by MagnetHelper, which onSensorChanged updates as
            // sensor events arrive.
            double[] Axes = MG.getAxes();
            float[] Acc = MG.getAcc();
            sendEcho(Acc[0], Acc[1], Acc[2], Axes[0], Axes[1], Axes[2]);
            try {
                // The 50 ms pause limits sending to about 20 packets per second, plus the time
                // each send takes.
                Thread.sleep(50);
            } catch (InterruptedException Exception) {
                // Restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Ends the send loop, releases both sensors and closes the socket when the service stops.
     */
    @Override
    public void onDestroy() {
        running = false;
        // Calling this with only the listener removes it from both sensors.
        mSensorManager.unregisterListener(this);
        socket.close();
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // With the filter on, MagnetHelper gets a copy of the values, since Android may reuse
            // the event's array; with it off, the values are copied straight into the reading
            // array, up to that array's length.
            if (Prefs.isLowPassFilter())
                MG.filterMagnet(event.values.clone());
            else
                System.arraycopy(event.values, 0, MG.getmMagnetometerReading(), 0, MG.getmMagnetometerReading().length);
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (Prefs.isLowPassFilter())
                MG.filterAcc(event.values.clone());
            else
                System.arraycopy(event.values, 0, MG.getmAccelerometerReading(), 0, MG.getmAccelerometerReading().length);
        }

        // Recomputed after every event of either type from the latest pair of readings; the
        // inclination matrix is not requested.
        SensorManager.getRotationMatrix(MG.getmRotationMatrix(), null,
                MG.getmAccelerometerReading(), MG.getmMagnetometerReading());

    }

    public int sendEcho(double x, double y, double z, double yaw, double pitch, double roll) {
        double[] data = {x, y, z, yaw, pitch, roll};
        // Six doubles of 8 bytes each give a 48-byte little-endian payload, in the order x, y, z,
        // yaw, pitch, roll.
        ByteBuffer bb = ByteBuffer.allocate(data.length*8);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        for (double d: data)
            bb.putDouble(d);

        // Port must hold a decimal number, or parseInt throws NumberFormatException.
        DatagramPacket packet = new DatagramPacket(bb.array(), bb.array().length, address, Integer.parseInt(Port) );

        try {
            socket.send(packet);
        } catch (IOException e) {
            Gdx.app.log("EXEPTION", "Send");
        }
        // Always returns 0, including when the send fails.
        return 0;

    }
}
