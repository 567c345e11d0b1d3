package ai.amani.sdk.modules.selfie.pose_estimation.model

/**
 * Where the detected face stands against the guide oval.
 */
enum class HeadPose {
    FACE_AVAILABLE_FOR_POSE_ESTIMATION,
    FACE_AVAILABLE_FOR_AUTO_SELFIE,
    NOT_FOUND,
    FACE_NOT_INSIDE,
    FACE_NOT_STRAIGHT,
    FACE_TOO_CLOSE,
    FACE_TOO_FAR
}
