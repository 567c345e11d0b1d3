/*
 * Gson maps these by name; an unmatched JSON string gives null, not UNKNOWN.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

enum class AgreementInteraction {
    @SerializedName("CLOSABLE") CLOSABLE,
    @SerializedName("MANDATORY") MANDATORY,
    UNKNOWN
}
