/*
 * Maps a taxi type through Gson annotations. All three fields are private, and the id comes from
 * the "_id" key.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class TaxiType constructor(
    @field:SerializedName(value = "_id")
    private val id: String?,
    @field:SerializedName(value = "name")
    private val name: String?,
    @field:SerializedName(value = "typeId")
    private val typeId: Int,
)
