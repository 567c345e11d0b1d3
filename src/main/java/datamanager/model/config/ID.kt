package datamanager.model.config

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Same shape as DocumentList, but id defaults to null rather than empty.
 */
@Parcelize
data class ID(
    @field:b_2("id") val id: String? = null,
    @field:b_2("versions") val versions: List<Version>? = null
) : Parcelable
