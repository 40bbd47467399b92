/*
 * Keeps sensor-processing and connection settings in memory with defaults, and exposes them
 * through the Preferences interface. MagnetHelper reads the filter, sensitivity and adjust values
 * on every reading, so changes made through the setters apply at once.
 */
package com.ralvatra.game;

import com.ralvatra.game.Interfaces.Preferences;

public class MyPreferences implements Preferences {
    /**
     * True makes the activity's sensor callback use the low-pass filters instead of copying raw
     * values.
     */
    private boolean LowPassFilter = true;
    /**
     * Percentages: MagnetHelper uses (100 - value)/100 as the filter weight, so 50 gives 0.5 and
     * 100 gives 0, which leaves the reading unchanged.
     */
    private float LPFilter_Acc = 50;
    private float LPFilter_Mag = 50;
    /**
     * Divided by 33 with integer division in MagnetHelper, so the default of 33 doubles each
     * angle.
     */
    private int Sensetivity_Yaw = 33;
    private int Sensetivity_Pitch = 33;
    private int Sensetivity_Roll = 33;
    /**
     * Degrees subtracted from each angle after scaling.
     */
    private int Adjust_Yaw = 1;
    private int Adjust_Pitch = 1;
    private int Adjust_Roll = 1;
    /**
     * Both null until a setter assigns them.
     */
    private String Port,Address;
    private boolean calibrated = false;

    @Override
    public boolean isLowPassFilter() {
        return LowPassFilter;
    }

    @Override
    public void setLowPassFilter(boolean lowPassFilter) {
        LowPassFilter = lowPassFilter;
    }

    @Override
    public float getLPFilter_Acc() {
        return LPFilter_Acc;
    }

    /**
     * The int argument is widened to float when stored.
     */
    @Override
    public void setLPFilter_Acc(int LPFilter_Acc) {
        this.LPFilter_Acc = LPFilter_Acc;
    }

    @Override
    public float getLPFilter_Mag() {
        return LPFilter_Mag;
    }

    @Override
    public void setLPFilter_Mag(int LPFilter_Mag) {
        this.LPFilter_Mag = LPFilter_Mag;
    }

    @Override
    public int getSensetivity_Yaw() {
        return Sensetivity_Yaw;
    }

    @Override
    public void setSensetivity_Yaw(int sensetivity_Yaw) {
        Sensetivity_Yaw = sensetivity_Yaw;
    }

    @Override
    public int getSensetivity_Pitch() {
        return Sensetivity_Pitch;
    }

    @Override
    public void setSensetivity_Pitch(int sensetivity_Pitch) {
        Sensetivity_Pitch = sensetivity_Pitch;
    }

    @Override
    public int getSensetivity_Roll() {
        return Sensetivity_Roll;
    }

    @Override
    public void setSensetivity_Roll(int sensetivity_Roll) {
        Sensetivity_Roll = sensetivity_Roll;
    }

    @Override
    public int getAdjust_Yaw() {
        return Adjust_Yaw;
    }

    @Override
    public void setAdjust_Yaw(int adjust_Yaw) {
        Adjust_Yaw = adjust_Yaw;
    }

    @Override
    public int getAdjust_Pitch() {
        return Adjust_Pitch;
    }

    @Override
    public void setAdjust_Pitch(int adjust_Pitch) {
        Adjust_Pitch = adjust_Pitch;
    }

    @Override
    public int getAdjust_Roll() {
        return Adjust_Roll;
    }

    @Override
    public void setAdjust_Roll(int adjust_Roll) {
        Adjust_Roll = adjust_Roll;
    }


    @Override
    public boolean isCalibrated() {
        return calibrated;
    }

    @Override
    public void setCalibrated(boolean calibrated) {
        this.calibrated = calibrated;
    }

    @Override
    public String getAddress() {
        return Address;
    }

    @Override
    public void setAddress(String address) {
        Address = address;
    }

    @Override
    public String getPort() {
        return Port;
    }

    @Override
    public void setPort(String port) {
        Port = port;
    }
}
