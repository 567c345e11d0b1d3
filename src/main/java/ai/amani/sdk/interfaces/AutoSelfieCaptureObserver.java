package ai.amani.sdk.interfaces;

import android.graphics.Bitmap;

/**
 * Declared with a single abstract method, so a lambda can implement it.
 */
public interface AutoSelfieCaptureObserver {

    /**
     * This interface is used to get selfie image(Picture of person, his/her face)
     * Of user when the auto capture mode is being used.
     * @param selfieImage is the bitmap of selfie picture
     */
    void cb(Bitmap selfieImage);

}
