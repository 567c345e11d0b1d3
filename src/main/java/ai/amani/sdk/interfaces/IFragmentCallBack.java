package ai.amani.sdk.interfaces;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Capture fragment callback: receives the captured bitmap, whether the capture was manual, and
 * the file it was saved to.
 */
public interface IFragmentCallBack {
    /**
     * Receives the captured bitmap, the flag and the saved file (each may be null).
     */
    void cb(Bitmap bitmap, Boolean flag, File file);
}
