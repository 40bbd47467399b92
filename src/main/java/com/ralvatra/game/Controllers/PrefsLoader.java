/*
 * Copies the values of the app's Preferences interface into the libgdx preference store named
 * "profile" and reads single keys back from it. ServiceSender reads the Address and Port keys from
 * Android shared preferences of that same name.
 */
package com.ralvatra.game.Controllers;

import com.badlogic.gdx.Gdx;
import com.ralvatra.game.Interfaces.Preferences;

public class PrefsLoader {

    Preferences Prefs;
    public com.badlogic.gdx.Preferences LocalPrefs;

    public PrefsLoader (Preferences Prefs) {
        this.Prefs = Prefs;
        LocalPrefs = Gdx.app.getPreferences("profile");
    }

    public void savePrefs(){

        // Every put is flushed at once, so each of the eight values is written to storage on its
        // own line.
        LocalPrefs.putBoolean("LowPassFilter", Prefs.isLowPassFilter()).flush();
        // The filter values are cast to int, which drops any fractional part; for example, 7.9 is
        // stored as 7.
        LocalPrefs.putInteger("LPFilter_Acc2", (int) Prefs.getLPFilter_Acc()).flush();
        LocalPrefs.putInteger("LPFilter_Mag2", (int) Prefs.getLPFilter_Mag()).flush();
        LocalPrefs.putInteger("Sensetivity_Yaw", Prefs.getSensetivity_Yaw()).flush();
        LocalPrefs.putInteger("Sensetivity_Pitch", Prefs.getSensetivity_Pitch()).flush();
        LocalPrefs.putInteger("Sensetivity_Roll", Prefs.getSensetivity_Roll()).flush();
        LocalPrefs.putString("Address", Prefs.getAddress()).flush();
        LocalPrefs.putString("Port", Prefs.getPort()).flush();
    }

    /**
     * A missing key reads as false here and as an empty string in getString, while getFloat and
     * getInteger return 0.
     */
    public boolean getBoolean(String key){
        return LocalPrefs.getBoolean(key);
    }

    public float getFloat(String key) {
        return LocalPrefs.getFloat(key, 0);
    }

    public int getInteger(String key) {
        return LocalPrefs.getInteger(key,0);
    }

    public String getString(String key){
        return LocalPrefs.getString(key);
    }
}
