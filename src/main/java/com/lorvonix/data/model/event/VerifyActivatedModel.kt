/*
 * Holds whether verification can be done, read from the canBeVerified key.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

class VerifyActivatedModel(
    @SerializedName("canBeVerified")
    val verifyActivated: Boolean,
)
