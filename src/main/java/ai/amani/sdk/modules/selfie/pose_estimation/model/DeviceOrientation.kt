package ai.amani.sdk.modules.selfie.pose_estimation.model

/**
 * Whether the device is held so that pose estimation can run.
 */
enum class DeviceOrientation {
    NOT_AVAILABLE,
    AVAILABLE,
    UNSUPPORTED
}
