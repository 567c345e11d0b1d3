/*
 * Builds a one-shot vibration lasting i milliseconds at the default amplitude, given as -1.
 */
package app.support;

import android.os.VibrationEffect;

public final class VibrationHelper {

    public static VibrationEffect createVibration(long i) {
        return VibrationEffect.createOneShot(i, -1);
    }

}
