/*
 * Gson model of one legal document: a title, dark and light string variants and its list of
 * consents.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class LegalData {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("dark")
    var dark: String? = null

    @SerializedName("light")
    var light: String? = null

    @SerializedName("consents")
    var consents: List<ConsentData>? = null
}
