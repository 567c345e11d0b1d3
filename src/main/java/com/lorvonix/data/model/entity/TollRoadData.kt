/*
 * Describes one toll road. Unlike TollRoadOption, its id reads the plain "id" key and its key is a
 * String.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class TollRoadData(
    @field:SerializedName(value = "fee")
    val fee: Int?,
    @field:SerializedName(value = "id")
    val id: String?,
    @field:SerializedName(value = "key")
    val key: String?,
    @field:SerializedName(value = "name")
    val name: String?,
)
