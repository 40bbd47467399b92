/*
 * Drives the app only through the screen, with a local UDP socket as the receiver. Each streaming
 * test starts the app, closes the rate prompt, types the address, feeds one fixed magnetometer and
 * accelerometer reading and taps Start, then checks the packet's raw values and angles against
 * preferences changed through the settings blocks. The fixture opens the socket before each test
 * and afterwards taps Stop if streaming is still on, then closes the socket.
 */
package com.ralvatra.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvatra.game.Interfaces.Preferences;
import com.ralvatra.game.UI.Blocks.Block_Calibrate;
import com.ralvatra.game.UI.Blocks.Block_IP;
import com.ralvatra.game.UI.Blocks.Block_LosPassFilter;
import com.ralvatra.game.UI.Blocks.Block_Sensetive;
import com.ralvatra.game.UI.Buttons.CalibrateButton;
import com.ralvatra.game.UI.Buttons.StartButton;
import com.ralvatra.game.UI.Buttons.SwitchButton;
import com.ralvatra.game.UI.Utils.SliderWithTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AndroidHost;

/** Streaming and the settings blocks, from the screen. */
@RunWith(RobolectricTestRunner.class)
public class StreamingTest {
    /** The phone tilted forward by about 30.47 degrees. */
    static final float[] ACC = {0f, -5f, 8.5f};
    static final float[] MAG = {20f, 0f, -40f};
    /**
     * The forward tilt of ACC: -5 along y against 8.5 along z, atan2 giving about 30.47 degrees,
     * the pitch that the assertions scale and offset.
     */
    static final double PITCH = Math.toDegrees(Math.atan2(5, 8.5));

    private HeadTracker pc;
    private AndroidHost host;

    @Before
    public void listen() throws Exception {
        pc = new HeadTracker();
    }

    @After
    public void stop() {
        // Stop is tapped only when it shows, since a test may end with streaming off, or before
        // start() ran, when host is null.
        if (host != null && host.shows("Stop")) host.tap(host.labelled("Stop"));
        pc.close();
    }

    /** Starts the app and closes the rate prompt, which takes every touch while it shows. */
    private AndroidHost start() {
        host = AndroidHost.start();
        host.tap(host.labelled("Cancel"));
        return host;
    }

    /** Taps the field after its text, erases the text and types. */
    private void typeInto(TextField field, String text) {
        // Tapping 2 px inside the right edge puts the cursor after the last character, so erasing
        // length characters clears the whole field.
        host.tap(field, field.getWidth() - 2);
        host.erase(field.getText().length());
        host.type(text);
    }

    private void typeAddress(String port) {
        // In drawing order, the block's first text field is the address and the second the port.
        List<TextField> fields = AndroidHost.findAll(host.find(Block_IP.class).get(0), TextField.class);
        typeInto(fields.get(0), "127.0.0.1");
        typeInto(fields.get(1), port);
    }

    private TextField field(String slider) {
        return AndroidHost.findIn(host.labelled(slider), TextField.class);
    }

    private Slider bottomSlider(Actor block) {
        List<SliderWithTextField> sliders = AndroidHost.findAll(block, SliderWithTextField.class);
        // The last slider found in a block is the one the tests tap to set every value of that
        // block at once.
        return sliders.get(sliders.size() - 1).getSld();
    }

    private void tilt() {
        AndroidHost.feed(Sensor.TYPE_MAGNETIC_FIELD, MAG);
        AndroidHost.feed(Sensor.TYPE_ACCELEROMETER, ACC);
    }

    private Preferences prefs() {
        return host.game.getPreferences();
    }

    @Test
    public void startStreamsTheReadingsAndAnglesAndStopEndsIt() throws Exception {
        start();
        typeAddress(pc.port());
        tilt();
        host.tap(host.labelled("Start"));
        StartButton button = host.find(StartButton.class).get(0);
        assertEquals("Stop", AndroidHost.findIn(button, Label.class).getText().toString());

        // With the filter off, the first three values are the accelerometer reading as fed; then
        // come yaw, pitch and roll.
        double[] values = pc.packet(3000);
        assertArrayEquals(new double[]{0, -5, 8.5}, new double[]{values[0], values[1], values[2]}, 1e-5);
        // Default sensitivity 33 doubles each angle; the default offset is 1.
        assertEquals(PITCH * 2 - 1, values[4], 1e-5);
        assertEquals(-1, values[5], 1e-5);
        assertEquals(host.game.MG.getAxes()[0], values[3], 1e-5);

        host.tap(host.labelled("Stop"));
        assertEquals("Start", AndroidHost.findIn(button, Label.class).getText().toString());
        // Packets already in flight when Stop was tapped are drained, so the 300 ms wait tests
        // only whether sending stopped.
        pc.drain();
        assertEquals(null, pc.packet(300));
    }

    @Test
    public void anEmptyPortSendsNothingAndTheSenderGoesOn() throws Exception {
        start();
        // With an empty port nothing arrives; the second half shows the same sender works once a
        // real port is typed, without restarting the app.
        typeAddress("");
        host.tap(host.labelled("Start"));
        assertEquals(null, pc.packet(300));
        host.tap(host.labelled("Stop"));

        typeAddress(pc.port());
        host.tap(host.labelled("Start"));
        assertTrue(pc.packet(3000) != null);
    }

    @Test
    public void lowPassBlockSetsTheFilter() throws Exception {
        start();
        Block_LosPassFilter block = host.find(Block_LosPassFilter.class).get(0);
        SwitchButton filter = AndroidHost.findIn(block, SwitchButton.class);
        assertFalse(prefs().isLowPassFilter());
        host.tap(filter);
        assertTrue(prefs().isLowPassFilter());
        host.tap(filter);
        assertFalse(prefs().isLowPassFilter());

        typeInto(field("Magnetometer"), "20");
        host.type("x");
        // The letter typed after 20 is rejected, so the field keeps digits only, and 20 reaches
        // the preferences.
        assertEquals("20", field("Magnetometer").getText());
        assertEquals(20f, prefs().getLPFilter_Mag(), 0);

        Slider bottom = bottomSlider(block);
        host.tap(bottom);
        // Tapping the slider's middle sets whatever value lies there, so the test reads it back
        // instead of assuming it.
        float value = bottom.getValue();
        assertEquals(value, prefs().getLPFilter_Mag(), 0);
        assertEquals(value, prefs().getLPFilter_Acc(), 0);
        assertEquals(Integer.toString((int) value), field("Accelerometer").getText());

        // With the filter on, one reading moves the value from 0 by (100 - value) % of the gap.
        host.tap(filter);
        typeAddress(pc.port());
        tilt();
        host.tap(host.labelled("Start"));
        double[] values = pc.packet(3000);
        // For example, at 50 the y reading -5 arrives as -2.5 and z 8.5 as 4.25.
        assertEquals(-5 * (100 - value) / 100, values[1], 1e-5);
        assertEquals(8.5 * (100 - value) / 100, values[2], 1e-5);
    }

    @Test
    public void sensitivityBlockScalesTheAngles() throws Exception {
        start();
        typeInto(field("Pitch"), "66");
        assertEquals(66, prefs().getSensetivity_Pitch());
        // Typing into the field also moves its slider.
        assertEquals(66f, ((SliderWithTextField) host.labelled("Pitch")).getSld().getValue(), 0);
        // More digits than an int holds put the slider at its top.
        typeInto(field("Roll"), "12345678901");
        assertEquals(100, prefs().getSensetivity_Roll());
        typeAddress(pc.port());
        tilt();
        host.tap(host.labelled("Start"));
        // Pitch 66 gives factor 3, less the default offset 1: about 30.47 * 3 - 1 = 90.40.
        assertEquals(PITCH * 3 - 1, pc.packet(3000)[4], 1e-5);

        Slider bottom = bottomSlider(host.find(Block_Sensetive.class).get(0));
        host.tap(bottom);
        int value = (int) bottom.getValue();
        assertEquals(value, prefs().getSensetivity_Yaw());
        assertEquals(value, prefs().getSensetivity_Pitch());
        assertEquals(value, prefs().getSensetivity_Roll());
    }

    @Test
    public void calibrateStoresTheWholeAnglesAsOffsets() throws Exception {
        start();
        tilt();
        Block_Calibrate block = host.find(Block_Calibrate.class).get(0);
        CalibrateButton button = AndroidHost.findIn(block, CalibrateButton.class);
        // Calibrating at the fixed tilt stores whole degrees: pitch 30 from about 30.47, roll 0,
        // yaw cut by an int cast.
        host.tap(button);

        double yaw = host.game.MG.getAxesWithoutCorr()[0];
        assertEquals(30, prefs().getAdjust_Pitch());
        assertEquals(0, prefs().getAdjust_Roll());
        assertEquals((int) yaw, prefs().getAdjust_Yaw());
        assertTrue(prefs().isCalibrated());
        // One frame lets the labels show the stored offsets before the screen is searched.
        host.frame();
        assertTrue(host.shows("Pitch: 30"));
        assertTrue(host.shows("Yaw: " + (int) yaw));
        assertSame(host.stage().getManager().get("calibrateButtonTrue.png"),
                ((TextureRegionDrawable) button.getStyle().up).getRegion().getTexture());

        typeAddress(pc.port());
        host.tap(host.labelled("Start"));
        // With offset 30 and the default factor 2, pitch arrives as about 30.47 * 2 - 30 = 30.93.
        assertEquals(PITCH * 2 - 30, pc.packet(3000)[4], 1e-5);
    }

    @Test
    public void theNextStartShowsAndUsesTheSavedSettings() throws Exception {
        start();
        String port = pc.port();
        typeAddress(port);
        host.tap(AndroidHost.findIn(host.find(Block_LosPassFilter.class).get(0), SwitchButton.class));
        typeInto(field("Magnetometer"), "20");
        typeInto(field("Accelerometer"), "30");
        typeInto(field("Pitch"), "66");
        host.tap(host.labelled("Start"));
        host.tap(host.labelled("Stop"));
        pc.drain();

        // A second start() in the same test acts as the next launch, reading what the first run
        // saved.
        start();
        List<TextField> address = AndroidHost.findAll(host.find(Block_IP.class).get(0), TextField.class);
        assertEquals("127.0.0.1", address.get(0).getText());
        assertEquals(port, address.get(1).getText());
        assertEquals("20", field("Magnetometer").getText());
        assertEquals("30", field("Accelerometer").getText());
        assertEquals("66", field("Pitch").getText());
        assertTrue(AndroidHost.findIn(host.find(Block_LosPassFilter.class).get(0), SwitchButton.class).isActive);
        assertTrue(prefs().isLowPassFilter());
        assertEquals(20f, prefs().getLPFilter_Mag(), 0);
        assertEquals(30f, prefs().getLPFilter_Acc(), 0);
        assertEquals(66, prefs().getSensetivity_Pitch());

        tilt();
        host.tap(host.labelled("Start"));
        // The saved pitch 66 still gives factor 3, matching the packet in
        // sensitivityBlockScalesTheAngles.
        assertEquals(PITCH * 3 - 1, pc.packet(3000)[4], 1e-5);
    }
}
