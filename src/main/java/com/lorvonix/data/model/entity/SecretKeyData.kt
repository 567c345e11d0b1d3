/*
 * Wraps one key string; its type is non-null, but Gson does not enforce that.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SecretKeyData(
    @SerializedName("key") val key: String
)
