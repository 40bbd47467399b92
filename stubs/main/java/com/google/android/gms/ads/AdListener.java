/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it lets the app's code run and
 * shows no ad.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
