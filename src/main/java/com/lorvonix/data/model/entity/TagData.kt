/*
 * Gson fills message and title from JSON; as a plain class, not a data class, equality compares
 * references.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class TagData(
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("title")
    val title: String?
)
