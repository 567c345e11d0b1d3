package datamanager.model.config

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Either document entry may be absent, so callers must check both for null.
 */
@Parcelize
data class Documents(
    @field:b_2("DL") val mDL: DocumentList? = null,
    @field:b_2("ID") val mID: ID? = null
) : Parcelable
