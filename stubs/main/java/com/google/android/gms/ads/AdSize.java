/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it lets the app's code run and
 * shows no ad.
 */
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Carries no width or height, unlike the real BANNER, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
