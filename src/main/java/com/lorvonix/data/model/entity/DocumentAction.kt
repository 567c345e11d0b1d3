/*
 * Private title of a document action, so outside code cannot read it.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DocumentAction(
    @SerializedName("title") private val title: String?,
)
