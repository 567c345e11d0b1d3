/*
 * Agreement answer for requests; Gson writes it as ACCEPTED or REJECTED.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

enum class AgreementAcceptType {
    @SerializedName("ACCEPTED")
    ACCEPTED,
    @SerializedName("REJECTED")
    REJECTED
}
