/*
 * Holds nullable float coordinates for right, left, nose, top and bottom points, with only some
 * axes kept for each.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.model

data class LandmarkPoint(
    val rightX:Float?,
    val rightY:Float?,
    val rightZ:Float?,
    val leftX:Float?,
    val leftZ:Float?,
    val noseZ:Float?,
    val topY: Float?,
    val topZ: Float?,
    val bottomY: Float?,
    val bottomZ: Float?)
