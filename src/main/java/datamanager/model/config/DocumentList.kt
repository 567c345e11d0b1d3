package datamanager.model.config

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * id defaults to an empty string yet may be null; versions defaults to null.
 */
@Parcelize
data class DocumentList(
    @field:b_2("id") val id : String? = "",
    @field:b_2("versions") val versions : List<Version>? = null
    ) : Parcelable
