/*
 * Stand-in for the mobile ads service, which is not rebuilt here: loadAd reports the ad loaded and
 * show() reports it closed, each later on the main thread, and no ad is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mainThread.post(() -> listener.onAdLoaded());
    }

    public void show() {
        // Reports closed even if no ad was loaded, where the real one shows nothing.
        mainThread.post(() -> listener.onAdClosed());
    }
}
