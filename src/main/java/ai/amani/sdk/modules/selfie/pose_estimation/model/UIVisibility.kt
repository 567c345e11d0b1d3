/*
 * Holds two guide visibility flags, both true by default, which Gson reads by key and Parcelize
 * makes Parcelable.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIVisibility(
    @SerializedName("mainGuideVisibility")
    var mainGuideVisibility: Boolean = true,
    @SerializedName("secondaryGuideVisibility")
    var secondaryGuideVisibility: Boolean = true
): Parcelable
