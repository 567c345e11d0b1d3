package com.lorvonix.data.model.entity

/**
 * Unlike TollRoadOption, key is a String here and every field is nullable.
 */
class TollRoadData(
    @field:H9.b_2(value = "fee")
    val fee: Int?,
    @field:H9.b_2(value = "id")
    val id: String?,
    @field:H9.b_2(value = "key")
    val key: String?,
    @field:H9.b_2(value = "name")
    val name: String?,
)
