/*
 * Pairs an integer number with a success flag, compared by value.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.model

data class CurrentOrder(
    val isSuccess: Boolean,
    val number: Int
)
