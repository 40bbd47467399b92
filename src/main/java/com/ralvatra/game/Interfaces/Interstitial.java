/*
 * Declares loading an interstitial ad and reading or setting whether it shows.
 */
package com.ralvatra.game.Interfaces;

public interface Interstitial {
    public void loadAd();
    public void setSHowAd(boolean showAd);
    public boolean isShowAd();

}
