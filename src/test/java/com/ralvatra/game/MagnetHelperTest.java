/*
 * Drives MagnetHelper directly through a MyPreferences it shares, changing preferences between
 * calls so each assertion isolates one rule: how the low-pass percentage blends a reading, and how
 * sensitivity and offsets turn the raw angles into corrected ones.
 */
package com.ralvatra.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules the angles rest on: the low-pass step, the whole-step scaling and the offsets. */
public class MagnetHelperTest {
    private final MyPreferences prefs = new MyPreferences();
    private final MagnetHelper helper = new MagnetHelper(prefs);

    @Test
    public void lowPassZeroPassesTheInputAndHundredKeepsTheOldValue() {
        prefs.setLPFilter_Acc(0);
        // Filtering at 0 takes the reading whole, which also seeds the stored value that the 100
        // case must keep.
        helper.filterAcc(new float[]{1, 2, 3});
        assertArrayEquals(new float[]{1, 2, 3}, helper.getAcc(), 0);

        prefs.setLPFilter_Acc(100);
        helper.filterAcc(new float[]{7, 8, 9});
        assertArrayEquals(new float[]{1, 2, 3}, helper.getAcc(), 0);
    }

    @Test
    public void sensitivityScalesInWholeStepsBeforeTheOffsetIsTaken() {
        // The test writes the helper's arrays in place through these getters, so the angles come
        // from these numbers without any sensor.
        float[] acc = helper.getmAccelerometerReading();
        acc[1] = -5;
        acc[2] = 8.5f;
        acc[0] = 3;
        float[] rotation = helper.getmRotationMatrix();
        rotation[0] = 1;
        rotation[3] = 1;
        double[] raw = helper.getAxesWithoutCorr();
        assertEquals(57 * Math.PI / 4, raw[0], 1e-9);

        // Sensitivities 32, 65 and 66 are expected to give factors 1, 2 and 3, one step per full
        // 33; offsets 10 and -4 are then subtracted, giving raw*2-10 and raw*3+4.
        prefs.setSensetivity_Yaw(32);
        prefs.setSensetivity_Pitch(65);
        prefs.setSensetivity_Roll(66);
        prefs.setAdjust_Yaw(0);
        prefs.setAdjust_Pitch(10);
        prefs.setAdjust_Roll(-4);
        double[] axes = helper.getAxes();
        assertEquals(raw[0], axes[0], 1e-9);
        assertEquals(raw[1] * 2 - 10, axes[1], 1e-9);
        assertEquals(raw[2] * 3 + 4, axes[2], 1e-9);
    }
}
