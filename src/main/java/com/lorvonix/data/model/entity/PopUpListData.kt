/*
 * One pop-up entry with a key, title and message, each possibly null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class PopUpListData(
    @SerializedName("key") val key: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("title") val title: String?,
)
