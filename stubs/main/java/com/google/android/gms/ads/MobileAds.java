/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it lets the app's code run and
 * shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
