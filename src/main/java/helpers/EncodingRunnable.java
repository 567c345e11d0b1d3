package helpers;

import ai.amani.sdk.modules.selfie.pose_estimation.util.BitmapEncoderToVideo;

/**
 * The background loop of a video encoder: type 0 runs the bitmap-to-video encoder's loop.
 */
public final class EncodingRunnable implements Runnable {

    public final Object target;
    public final int type;

    public EncodingRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BitmapEncoderToVideo.runEncodingLoop((BitmapEncoderToVideo) this.target);
    }
}
