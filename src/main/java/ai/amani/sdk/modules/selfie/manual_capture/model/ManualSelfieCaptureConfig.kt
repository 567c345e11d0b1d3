package ai.amani.sdk.modules.selfie.manual_capture.model

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManualSelfieCaptureConfig(
    @field:b_2("uiColors") var uiColors: UIColors = UIColors(),
    @field:b_2("uiTexts") var uiTexts: UITexts = UITexts(),
) : Parcelable
