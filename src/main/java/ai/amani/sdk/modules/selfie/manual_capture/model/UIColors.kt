/*
 * Holds the font, background, capture button and oval colors for the manual selfie screen, each
 * defaulting to SdkResources.color.white.
 */
package ai.amani.sdk.modules.selfie.manual_capture.model

import com.google.gson.annotations.SerializedName

import ai.amani.AmaniResources as SdkResources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Values are Ints, so JSON must give numbers here, not hex strings as in OvalViewConfig.
 */
@Parcelize
data class UIColors(
    @field:SerializedName("appFontColor") var appFontColor: Int = SdkResources.color.white,
    @field:SerializedName("appBackgroundColor") var appBackgroundColor: Int = SdkResources.color.white,
    @field:SerializedName("manualCaptureButtonColor") var manualCaptureButtonColor: Int = SdkResources.color.white,
    @field:SerializedName("ovalViewColor") var ovalViewColor: Int = SdkResources.color.white,
): Parcelable
