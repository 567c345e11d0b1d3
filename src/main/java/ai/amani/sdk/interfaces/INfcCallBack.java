package ai.amani.sdk.interfaces;

import android.graphics.Bitmap;

/**
 * NFC read callback: receives the chip's face image, whether the read succeeded, and the error
 * message on failure.
 */
public interface INfcCallBack {
    /**
     * Receives the face image (null on failure), the result and the error message (null on success).
     */
    void cb(Bitmap bitmap, boolean isSuccess, String exception);
}
