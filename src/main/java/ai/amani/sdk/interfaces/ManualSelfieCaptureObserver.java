package ai.amani.sdk.interfaces;

import android.graphics.Bitmap;

/**
 * Declared with a single abstract method, so a lambda can implement it.
 */
public interface ManualSelfieCaptureObserver {

    /**
     * This interface is to return a selfie image when the manual capture mode is set by the developer.
     * @param capturedSelfie is the Bitmap of selfie.
     */
    void cb(Bitmap capturedSelfie);

}
