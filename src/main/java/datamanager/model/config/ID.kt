/*
 * Same id-plus-versions shape as DocumentList, except that id defaults to null instead of an empty
 * string.
 */
package datamanager.model.config

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ID(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("versions") val versions: List<Version>? = null
) : Parcelable
