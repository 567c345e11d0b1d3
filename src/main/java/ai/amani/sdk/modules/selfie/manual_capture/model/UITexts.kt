/*
 * Carries the selfie description text for the manual capture screen.
 */
package ai.amani.sdk.modules.selfie.manual_capture.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The English default is used whenever no value is supplied.
 */
@Parcelize
data class UITexts(
    @field:SerializedName("selfieDescriptionText") var selfieDescriptionText: String = "Please, be sure you are in the area while taking photo",
) : Parcelable
