/*
 * Maps each document status key in the config JSON to a hex color string for button text, filled
 * by Gson through the SerializedName keys.
 */
package datamanager.model.config

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON keeps its default color.
 */
@Parcelize
data class ButtonTextColor(
    @field:SerializedName("APPROVED") var approved: String = "#5BC792",
    @field:SerializedName("REJECTED") var rejected: String = "#0A0202",
    @field:SerializedName("PROCESSING") var processing: String = "#EA3365",
    @field:SerializedName("NOT_UPLOADED")var notUploaded: String = "#5BC792",
    @field:SerializedName("PENDING_REVIEW")var pendingReview: String = "#565656",
    @field:SerializedName("AUTOMATICALLY_REJECTED")var automaticallyRejected: String = "#0A0202"
    ) : Parcelable
