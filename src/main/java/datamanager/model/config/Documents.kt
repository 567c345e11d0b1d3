/*
 * Groups the config's document entries under the JSON keys DL and ID; an absent key leaves its
 * field null.
 */
package datamanager.model.config

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Documents(
    @field:SerializedName("DL") val mDL: DocumentList? = null,
    @field:SerializedName("ID") val mID: ID? = null
) : Parcelable
