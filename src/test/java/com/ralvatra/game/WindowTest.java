/*
 * Checks the windows around the main screen through AndroidHost: what each button of the rate
 * prompt saves or opens, switching between the main and instruction tabs, the root rising when the
 * keyboard shrinks the visible area, the interstitial's loading overlay blocking touches, and how
 * that overlay's frame is laid out. Store launches are read from Robolectric's record of started
 * activities, and saved state from the market flag in the profile preferences.
 */
package com.ralvatra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.ralvatra.game.Game.Rate;
import com.ralvatra.game.UI.Blocks.Block_IP;
import com.ralvatra.game.UI.Buttons.TabButton;
import com.ralvatra.game.UI.Tabs.InstructionTab;
import com.ralvatra.game.UI.Tabs.MainTab;
import com.ralvatra.game.UI.Utils.adLoadWindow;
import com.ralvatra.game.UI.Windows.WindowTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import host.AndroidHost;

/** The rate prompt, the tabs, the keyboard and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class WindowTest {
    private static final String STORE = "market://details?id=com.ralvatra.game";

    /**
     * False when the flag was never written.
     */
    private static boolean market() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("profile", 0).getBoolean("market", false);
    }

    @Test
    public void toMarketSavesOpensTheStoreAndTheNextStartShowsNoPrompt() {
        AndroidHost host = AndroidHost.start();
        host.tap(host.labelled("To Market"));

        assertTrue(market());
        // Robolectric only records started activities here, so the market URI is the one recorded.
        assertEquals(Uri.parse(STORE), shadowOf(host.launcher).getNextStartedActivity().getData());
        assertTrue(host.find(Rate.class).isEmpty());
        assertTrue(host.find(Image.class).stream().noneMatch(image -> image.getParent() == host.stage().getRoot()));

        // A fresh start reads the saved flag and shows no prompt.
        assertTrue(AndroidHost.start().find(Rate.class).isEmpty());
    }

    @Test
    public void withoutAStoreAppTheStorePageOpens() {
        // With checking on, starting an intent no activity resolves fails, so only the https page
        // registered here for a browser can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralvatra.game"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Page";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(page, browser);

        AndroidHost host = AndroidHost.start();
        host.tap(host.labelled("To Market"));
        assertEquals(page.getData(), shadowOf(host.launcher).getNextStartedActivity().getData());
    }

    @Test
    public void cancelOnlyHidesThePrompt() {
        AndroidHost host = AndroidHost.start();
        host.tap(host.labelled("Cancel"));

        assertTrue(host.find(Rate.class).isEmpty());
        assertFalse(market());
        assertNull(shadowOf(host.launcher).getNextStartedActivity());
        // Cancel saved nothing, so the next start shows the prompt again.
        assertEquals(1, AndroidHost.start().find(Rate.class).size());
    }

    @Test
    public void tabButtonsSwitchTheTab() {
        AndroidHost host = AndroidHost.start();
        host.tap(host.labelled("Cancel"));
        List<TabButton> buttons = host.find(TabButton.class);

        host.tap(buttons.get(1));
        assertTrue(host.find(MainTab.class).isEmpty());
        InstructionTab instructions = host.find(InstructionTab.class).get(0);
        assertEquals(4, AndroidHost.findAll(instructions, Label.class).size());
        assertEquals(2, AndroidHost.findAll(instructions, Image.class).size());
        // The chosen tab's button has alpha 0.95 and the other 0.5; they swap when the other is
        // tapped.
        assertEquals(0.95f, buttons.get(1).getColor().a, 0);
        assertEquals(0.5f, buttons.get(0).getColor().a, 0);

        host.tap(buttons.get(0));
        assertEquals(1, host.find(MainTab.class).size());
        assertTrue(host.find(InstructionTab.class).isEmpty());
        assertEquals(0.95f, buttons.get(0).getColor().a, 0);
        assertEquals(0.5f, buttons.get(1).getColor().a, 0);
    }

    /** The visible area as the keyboard leaves it: the activity's layout pass reads it. */
    private static void visibleHeight(AndroidHost host, int dp) {
        // A +h qualifier sets the configuration's screen height in dp, which the layout pass reads
        // as the visible height.
        RuntimeEnvironment.setQualifiers("+h" + dp + "dp");
        host.launcher.getWindow().getDecorView().requestLayout();
        ShadowLooper.idleMainLooper();
        host.run(200);
    }

    @Test
    public void theKeyboardLiftsTheWindowOverAFocusedFieldAndItsNextChangeLowersIt() throws Exception {
        AndroidHost host = AndroidHost.start();
        host.tap(host.labelled("Cancel"));
        int before = host.launcher.getResources().getConfiguration().screenHeightDp;
        float px = host.launcher.getResources().getDisplayMetrics().density;
        TextField port = AndroidHost.findAll(host.find(Block_IP.class).get(0), TextField.class).get(1);
        host.tap(port);
        assertSame(port, host.stage().getKeyboardFocus());

        visibleHeight(host, before - 70);
        // A 70 dp drop becomes 70 * density pixels, scaled by aspectRatioHeight; at density 2 and
        // ratio 1 the root rises by 140.
        assertEquals(70 * px * host.game.aspectRatioHeight, host.stage().getRoot().getY(), 1e-3);
        visibleHeight(host, before);
        assertEquals(0, host.stage().getRoot().getY(), 1e-3);

        host.tap(port);
        host.tap(host.labelled("Address"));
        // Tapping the field and then the actor holding the Address label leaves no field focused.
        assertNull(host.stage().getKeyboardFocus());
    }

    @Test
    public void anInterstitialLoadsShowsAndHoldsBackFurtherAds() {
        AndroidHost host = AndroidHost.start();
        WindowTable window = host.find(WindowTable.class).get(0);

        host.game.loadAd();
        assertEquals(1, host.find(adLoadWindow.class).size());
        // While an ad loads, the overlay shows and the window takes no touches.
        assertEquals(Touchable.disabled, window.getTouchable());

        // Idling the main looper lets the load finish, removing the overlay and restoring touches.
        ShadowLooper.idleMainLooper();
        assertTrue(host.find(adLoadWindow.class).isEmpty());
        assertEquals(Touchable.enabled, window.getTouchable());

        host.game.loadAd();
        // After one ad has shown, loadAd adds no overlay.
        assertTrue(host.find(adLoadWindow.class).isEmpty());
    }

    @Test
    public void aFailedAdHidesTheOverlay() {
        AndroidHost host = AndroidHost.start();
        host.game.loadAd();
        host.game.adFailed();
        assertTrue(host.find(adLoadWindow.class).isEmpty());
        assertEquals(Touchable.enabled, host.find(WindowTable.class).get(0).getTouchable());
    }

    /** A batch that keeps each piece's place and texture coordinates instead of drawing it. */
    private static class Pieces extends SpriteBatch {
        final List<float[]> pieces = new ArrayList<>(); // x, y, then u, v and u2, v2 in order

        @Override
        public void draw(Texture texture, float x, float y, float width, float height, float u, float v, float u2, float v2) {
            // Taking min and max puts u before u2 and v before v2, so flipped regions compare
            // alike.
            pieces.add(new float[]{x, y, Math.min(u, u2), Math.min(v, v2), Math.max(u, u2), Math.max(v, v2)});
        }

        @Override
        public void draw(TextureRegion region, float x, float y, float width, float height) {
            draw(region.getTexture(), x, y, width, height, region.getU(), region.getV(), region.getU2(), region.getV2());
        }
    }

    @Test
    public void theLoadingOverlayAnimatesByTheClockInItsFrame() throws Exception {
        AndroidHost host = AndroidHost.start();
        host.stage().showAd(true);
        adLoadWindow overlay = host.find(adLoadWindow.class).get(0);
        host.run(320);
        Field time = adLoadWindow.class.getDeclaredField("elapsedTime");
        time.setAccessible(true);
        // Twenty 16 ms frames make 0.32 s; elapsedTime is read by reflection, within 0.05.
        assertEquals(0.32f, time.getFloat(overlay), 0.05f);

        // Its frame has 4 px borders: the picture's top strip goes on top and its right strip on
        // the right; the top edge takes no corner pixels.
        Texture black = host.stage().getManager().get("black.9.png");
        // The 4 px border as a fraction of the texture's width and height; on a 16 px texture both
        // are 0.25, and e absorbs float rounding.
        float side = 4f / black.getWidth(), end = 4f / black.getHeight(), e = 1e-4f;
        Pieces batch = new Pieces();
        overlay.getBackground().draw(batch, 0, 0, 720, 1280);
        boolean top = false, right = false;
        for (float[] piece : batch.pieces) {
            // A piece within the top border rows must sit in the top 4 px of the 1280 high area
            // and take no corner columns.
            if (piece[5] <= end + e) {
                top = true;
                assertTrue(piece[1] >= 1276);
                assertTrue(piece[2] >= side - e && piece[4] <= 1 - side + e);
            }
            // A piece from the right border columns must sit in the rightmost 4 px of the 720 wide
            // area.
            if (piece[2] >= 1 - side - e) {
                right = true;
                assertTrue(piece[0] >= 716);
            }
        }
        // Both strips must have been seen, so a frame drawing neither fails.
        assertTrue(top && right);
    }
}
