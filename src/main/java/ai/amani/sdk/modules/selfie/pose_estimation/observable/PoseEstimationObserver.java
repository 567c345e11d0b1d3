package ai.amani.sdk.modules.selfie.pose_estimation.observable;

import android.graphics.Bitmap;

/**
 * This interface provides listeners for pose estimation callbacks
 */
public interface PoseEstimationObserver {

    /**
     * Triggers when pose estimation is successful.
     * @param bitmap User image.
     */
    void onSuccess(Bitmap bitmap);

    /**
     * Triggers when pose estimation is failed.
     * @param failureReason Main reason why pose estimation is failed
     * @param errorCode specific code related to the failure reason
     */
    void onFailure(OnFailurePoseEstimation failureReason, int errorCode);

    /**
     * Triggers when pose estimation ends with an error
     * @param error a generic error
     */
    void onError(Error error);
}
