/*
 * Starts the app through AndroidHost and inspects the scene graph. The first frame must show the
 * main tab with its four settings blocks and two tab buttons, with the rate prompt drawn above the
 * window. Ending the activity must unregister the launcher from the sensors and let the sender
 * thread finish.
 */
package com.ralvatra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralvatra.game.Game.Rate;
import com.ralvatra.game.UI.Blocks.Block_Calibrate;
import com.ralvatra.game.UI.Blocks.Block_IP;
import com.ralvatra.game.UI.Blocks.Block_LosPassFilter;
import com.ralvatra.game.UI.Blocks.Block_Sensetive;
import com.ralvatra.game.UI.Buttons.StartButton;
import com.ralvatra.game.UI.Buttons.TabButton;
import com.ralvatra.game.UI.Tabs.MainTab;
import com.ralvatra.game.UI.Windows.WindowTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AndroidHost;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsMainTabUnderTheRatePrompt() {
        AndroidHost host = AndroidHost.start();

        assertEquals(1, host.find(MainTab.class).size());
        StartButton start = host.find(StartButton.class).get(0);
        assertEquals("Start", AndroidHost.findIn(start, Label.class).getText().toString());
        assertEquals(1, host.find(Block_LosPassFilter.class).size());
        assertEquals(1, host.find(Block_Sensetive.class).size());
        assertEquals(1, host.find(Block_Calibrate.class).size());
        assertEquals(1, host.find(Block_IP.class).size());
        assertEquals(2, host.find(TabButton.class).size());

        Rate rate = host.find(Rate.class).get(0);
        WindowTable window = host.find(WindowTable.class).get(0);
        // A greater z-index is drawn later, so the prompt covers the window.
        assertTrue(rate.getZIndex() > window.getZIndex());
    }

    @Test
    public void theActivitysEndReleasesTheSensorsAndEndsTheSender() throws Exception {
        AndroidHost host = AndroidHost.start();
        host.destroy();

        assertFalse(shadowOf(AndroidHost.sensors()).hasListener(host.launcher));
        // The sender is cast to Thread, and join waits up to one second so a thread that ends
        // shortly after destroy still passes.
        Thread sender = (Thread) host.game.getSender();
        sender.join(1000);
        assertFalse(sender.isAlive());
    }
}
