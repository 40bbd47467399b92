/*
 * Declares readers for corrected and uncorrected axes, stats and acceleration arrays.
 */
package com.ralvatra.game.Interfaces;

public interface Magnetometer {

    public double[] getAxesWithoutCorr();
    public double[] getAxes();
    public float[] getStats();
    public float[] getAcc();

}
