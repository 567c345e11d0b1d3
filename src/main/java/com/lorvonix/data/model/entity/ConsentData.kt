/*
 * Holds a consent text, null if the JSON lacks it.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class ConsentData {
    @SerializedName("text") val text: String? = null
}
