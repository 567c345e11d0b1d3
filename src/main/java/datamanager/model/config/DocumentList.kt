/*
 * Describes one document type as an id plus its list of Version entries, read by Gson.
 */
package datamanager.model.config

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentList(
    @field:SerializedName("id") val id : String? = "",
    @field:SerializedName("versions") val versions : List<Version>? = null
    ) : Parcelable
