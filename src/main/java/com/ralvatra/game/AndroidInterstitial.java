package com.ralvatra.game;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvatra.game.Interfaces.Interstitial;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Interstitial gate for the game; showAd is written from the UI thread, a Timer thread and game
 * callers, so it is volatile.
 */
public class AndroidInterstitial implements Interstitial {
    public volatile boolean showAd = true;
    InterstitialAd ad;
    AndroidApplication app;
    AdRequest.Builder builder;

    public AndroidInterstitial(InterstitialAd ad, AndroidApplication app){
        this.ad = ad;
        this.app = app;
        builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
    }

    @Override
    public void loadAd() {
        // The interstitial must be loaded on the UI thread, so the request is posted there from
        // the game thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.loadAd(builder.build());
            }
        });
    }

    /**
     * Called when the interstitial closes; suppresses further ads for 50000 ms (50 s), then
     * re-enables them from a Timer thread, which then ends.
     */
    public void adClosed(){
        showAd = false;
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                showAd = true;
                t.cancel();
            }
        }, 50000);
    }

    @Override
    public boolean isShowAd() {
        return showAd;
    }

    @Override
    public void setSHowAd(boolean val) {
        showAd = val;
    }
}
