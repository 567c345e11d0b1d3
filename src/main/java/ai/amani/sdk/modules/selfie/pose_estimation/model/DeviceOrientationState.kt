/*
 * Wraps one DeviceOrientation in a var, so it can change in place.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.model

data class DeviceOrientationState(var deviceOrientation: DeviceOrientation)
