package ai.amani.sdk.modules.selfie.manual_capture.model

import com.google.gson.annotations.SerializedName as b_2

import ai.amani.AmaniResources as SdkResources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Colors are Ints from SdkResources.color, not hex strings as in OvalViewConfig. All four default
 * to the same white value.
 */
@Parcelize
data class UIColors(
    @field:b_2("appFontColor") var appFontColor: Int = SdkResources.color.white,
    @field:b_2("appBackgroundColor") var appBackgroundColor: Int = SdkResources.color.white,
    @field:b_2("manualCaptureButtonColor") var manualCaptureButtonColor: Int = SdkResources.color.white,
    @field:b_2("ovalViewColor") var ovalViewColor: Int = SdkResources.color.white,
): Parcelable
