/*
 * Holds background and oval colors as hex strings; unlike its sibling models, it is not
 * Parcelable.
 */
package ai.amani.sdk.modules.selfie.manual_capture.model

import com.google.gson.annotations.SerializedName

data class OvalViewConfig(
    @field:SerializedName("appBackgroundColor") var appBackgroundColor: String = "#ffffff",
    @field:SerializedName("ovalViewColor") var ovalViewColor: String = "#ffffff",
)
