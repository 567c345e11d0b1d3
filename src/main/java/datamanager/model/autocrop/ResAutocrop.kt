/*
 * Models an autocrop response that Gson fills from the image, errors and additional_data keys.
 * Absent keys stay null, and Parcelize lets the object pass between Android components.
 */
package datamanager.model.autocrop

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import datamanager.model.customer.Errors

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResAutocrop(
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("errors")
    var errors: List<Errors>? = null,
    @SerializedName("additional_data")
    var additionalData: AdditionalData? = null
) : Parcelable
