/*
 * Collects UI colors, texts, visibilities and drawables along with the selfie type, attempt limit,
 * oval animation duration and video flag. Gson reads it by the SerializedName keys, and Parcelize
 * lets it pass between Android components.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument call builds a full configuration.
 */
@Parcelize
data class PoseEstimationConfig(
        @SerializedName("uiColors")
        var uiColors: UIColors = UIColors(),
        @SerializedName("uiTexts")
        var uiTexts: UITexts = UITexts(),
        @SerializedName("uiVisibility")
        var uiVisibilities: UIVisibility = UIVisibility(),
        @SerializedName("uiDrawables")
        var uiDrawables: UIDrawables = UIDrawables(),
        @SerializedName("selfieType")
        var selfieType: Int = 2,
        @SerializedName("maxAttempt")
        var maxAttempt: Int = 3,
        @SerializedName("ovalViewAnimationDuration")
        var ovalViewAnimationDurationMilSec: Int = 3000,
        @SerializedName("recordVideo")
        var recordVideo: Boolean = false,
) : Parcelable
