/*
 * Declares the stored settings the app reads and writes: target address and port as strings, a
 * low-pass switch and two filter strengths, per-axis sensitivity, per-axis adjustment offsets and
 * a calibrated flag. The low-pass setters take ints but the getters return floats, so each
 * implementation decides how an int setting maps to the float it returns.
 */
package com.ralvatra.game.Interfaces;

public interface Preferences {
    public String getPort();
    public String getAddress();
    public void setAddress(String Addr);
    public void setPort(String Port);
    public void setLPFilter_Acc(int Value);
    public void setLPFilter_Mag(int Value);
    public float getLPFilter_Acc();
    public float getLPFilter_Mag();
      
    public void setSensetivity_Yaw(int Senset);
    public void setSensetivity_Pitch(int Senset);
    public void setSensetivity_Roll(int Senset);
    
    public boolean isLowPassFilter();
    public void setLowPassFilter(boolean LowPassFilter);
    public int getAdjust_Yaw();
    public int getAdjust_Pitch();
    public int getAdjust_Roll();
    public boolean isCalibrated();
    public void setAdjust_Yaw(int Value);
    public void setAdjust_Pitch(int Value);
    public void setAdjust_Roll(int Value);
        
    public int getSensetivity_Yaw();
    public int getSensetivity_Pitch();
    public int getSensetivity_Roll();

    public void setCalibrated(boolean value);
    


    
}
