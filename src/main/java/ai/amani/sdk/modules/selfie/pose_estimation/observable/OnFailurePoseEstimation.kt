package ai.amani.sdk.modules.selfie.pose_estimation.observable

/**
 * Why a pose estimation attempt failed.
 */
enum class OnFailurePoseEstimation {
    WRONG_POSE
}
