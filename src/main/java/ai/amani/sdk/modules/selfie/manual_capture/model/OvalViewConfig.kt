package ai.amani.sdk.modules.selfie.manual_capture.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Colors here are hex strings like "#ffffff". Not Parcelable, so it cannot be put in a Bundle as
 * is.
 */
data class OvalViewConfig(
    @field:b_2("appBackgroundColor") var appBackgroundColor: String = "#ffffff",
    @field:b_2("ovalViewColor") var ovalViewColor: String = "#ffffff",
)
