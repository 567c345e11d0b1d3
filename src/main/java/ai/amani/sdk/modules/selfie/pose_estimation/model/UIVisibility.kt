package ai.amani.sdk.modules.selfie.pose_estimation.model

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both guides default to visible, so UIVisibility() shows main and secondary guides.
 */
@Parcelize
data class UIVisibility(
    @b_2("mainGuideVisibility")
    var mainGuideVisibility: Boolean = true,
    @b_2("secondaryGuideVisibility")
    var secondaryGuideVisibility: Boolean = true
): Parcelable
