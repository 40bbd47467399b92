/*
 * Holds the latest accelerometer and magnetometer readings and the rotation matrix built from
 * them, and turns them into yaw, pitch and roll in degrees. The activity's sensor callback writes
 * the arrays, directly or through the low-pass filters. The Sender thread reads them through
 * getAxes and getAcc. Corrections are read from MyPreferences on every call, so a settings change
 * applies to the next reading.
 */
package com.ralvatra.game;

import com.ralvatra.game.Interfaces.Magnetometer;

public class MagnetHelper implements Magnetometer {
    private double Yaw;
    private double Pitch;
    private double Roll;
    private float[] mMagnetometerReading = new float[3];
    private float[] mAccelerometerReading = new float[3];
    private float[] mRotationMatrix = new float[9];
    private double accelerationX;
    private double accelerationY;
    private double accelerationZ;
    private MyPreferences Prefs;

    public MagnetHelper(MyPreferences Prefs){
        this.Prefs = Prefs;
    }

    @Override
    public double[] getAxesWithoutCorr(){
        accelerationX = mAccelerometerReading[0];
        accelerationY = mAccelerometerReading[1];
        accelerationZ = mAccelerometerReading[2];

        // Roll is the angle of x against the y-z plane and pitch the angle of -y against z; lying
        // flat with acceleration (0, 0, 9.81), both are 0.
        double R = Math.atan2(accelerationX, Math.sqrt(accelerationY*accelerationY + accelerationZ*accelerationZ)) * 180 / Math.PI;

        double P = Math.atan2(-accelerationY, accelerationZ) * 180 / Math.PI;

        double Y = 57 * Math.atan2(mRotationMatrix[3], mRotationMatrix[0]);

        return new double[]{Y,P,R};
    }

    @Override
    public double[] getAxes() {
        accelerationX = mAccelerometerReading[0];
        accelerationY = mAccelerometerReading[1];
        accelerationZ = mAccelerometerReading[2];

        // The int sensitivity is divided by 33 with integer division, so the factor is 1 for 0 to
        // 32 and 2 for 33 to 65. The adjust value is then subtracted: raw 10° with the defaults
        // gives 10*2-1 = 19.
        Roll = Math.atan2(accelerationX, Math.sqrt(accelerationY*accelerationY + accelerationZ*accelerationZ)) * 180 / Math.PI
                * (Prefs.getSensetivity_Roll()/33+1) - Prefs.getAdjust_Roll();

        Pitch = Math.atan2(-accelerationY, accelerationZ) * 180 / Math.PI
                * (Prefs.getSensetivity_Pitch()/33+1) - Prefs.getAdjust_Pitch();

        Yaw = 57 * Math.atan2(mRotationMatrix[3], mRotationMatrix[0])
                * (Prefs.getSensetivity_Yaw()/33+1) - Prefs.getAdjust_Yaw();


        return new double[]{Yaw,Pitch,Roll};
    }

    @Override
    public float[] getStats(){
        return mRotationMatrix;
    }
    @Override
    public float[] getAcc(){return mAccelerometerReading;}

    public void filterMagnet(float[] newdata){
        final float alpha = (100 - Prefs.getLPFilter_Mag())/100;
        mMagnetometerReading = lowPass(newdata, mMagnetometerReading, alpha);
    }

    public void filterAcc(float[] newdata){
        final float alpha = (100 - Prefs.getLPFilter_Acc())/100;
        mAccelerometerReading = lowPass(newdata, mAccelerometerReading, alpha);
    }

    protected float[] lowPass( float[] input, float[] output, float alpha) {
        // Moves each component toward the new input: with alpha 0.5, an old 10 and a new 20 give
        // 15. The result is written into output itself, so the arrays handed out by the getters
        // stay the same objects.
        if ( output == null ) return input;

        for ( int i=0; i<input.length; i++ ) {
            output[i] = output[i] + alpha * (input[i] - output[i]);
        }
        return output;
    }

    public float[] getmMagnetometerReading() {
        return mMagnetometerReading;
    }

    public float[] getmAccelerometerReading() {
        return mAccelerometerReading;
    }

    public float[] getmRotationMatrix(){
        return mRotationMatrix;
    }
}
