/*
 * Groups the manual selfie screen's color and text settings into one parcelable object.
 */
package ai.amani.sdk.modules.selfie.manual_capture.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so it can be built with no arguments.
 */
@Parcelize
data class ManualSelfieCaptureConfig(
    @field:SerializedName("uiColors") var uiColors: UIColors = UIColors(),
    @field:SerializedName("uiTexts") var uiTexts: UITexts = UITexts(),
) : Parcelable
