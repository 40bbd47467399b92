package com.ralvatra.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import host.AndroidHost;

/** The background service streams to the address and port the app saved, until stopped. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSenderTest {
    @Test
    public void startedByAnIntentItStreamsItsOwnReadingsToTheSavedAddressUntilStopped() throws Exception {
        try (HeadTracker pc = new HeadTracker()) {
            RuntimeEnvironment.getApplication().getSharedPreferences("profile", 0).edit()
                    .putString("Address", "127.0.0.1").putString("Port", pc.port()).commit();
            AndroidHost.addSensors();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceSender.class);
            // resolveService finds the service only if the manifest declares it, which starting it
            // by intent needs.
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0));
            ServiceController<ServiceSender> service = Robolectric.buildService(ServiceSender.class, intent).create().startCommand(0, 1);

            AndroidHost.feed(Sensor.TYPE_MAGNETIC_FIELD, StreamingTest.MAG);
            AndroidHost.feed(Sensor.TYPE_ACCELEROMETER, StreamingTest.ACC);
            // Packets sent before the accelerometer reading lands carry a zero third value, so
            // they are skipped until one reflects the fed reading.
            double[] values = pc.packet(3000);
            while (values[2] == 0) values = pc.packet(3000);

            // The service's own settings: low-pass on at 50, sensitivity 33, offset 1.
            assertArrayEquals(new double[]{0, -2.5, 4.25}, new double[]{values[0], values[1], values[2]}, 1e-5);
            assertEquals(StreamingTest.PITCH * 2 - 1, values[4], 1e-5);
            assertEquals(-1, values[5], 1e-5);

            service.destroy();
            while (pc.packet(20) != null) ;
            assertNull(pc.packet(300));
            assertFalse(shadowOf(AndroidHost.sensors()).hasListener(service.get()));
        }
    }
}
