package datamanager.model.config

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Colors are hex strings kept as text; approved and notUploaded share a default, as do both
 * rejected states.
 */
@Parcelize
data class ButtonTextColor(
    @field:b_2("APPROVED") var approved: String = "#5BC792",
    @field:b_2("REJECTED") var rejected: String = "#0A0202",
    @field:b_2("PROCESSING") var processing: String = "#EA3365",
    @field:b_2("NOT_UPLOADED")var notUploaded: String = "#5BC792",
    @field:b_2("PENDING_REVIEW")var pendingReview: String = "#565656",
    @field:b_2("AUTOMATICALLY_REJECTED")var automaticallyRejected: String = "#0A0202"
    ) : Parcelable
