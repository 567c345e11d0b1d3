/*
 * Wraps the optional Mrz that Gson parses from the "mrz" key of autocrop extra data.
 */
package datamanager.model.autocrop

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class   AdditionalData(
    @SerializedName("mrz")
    var mrz: Mrz? = null
) : Parcelable
