/*
 * Holds one toll road choice in non-null private fields. Its integer key pairs with the
 * companion's bridge, tunnel and other constants.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class TollRoadOption constructor(
    @field:SerializedName(value = "fee")
    private val fee: Int,
    @field:SerializedName(value = "_id")
    private val id: String,
    @field:SerializedName(value = "key")
    private val key: Int,
    @field:SerializedName(value = "name")
    private val name: String
) {
    companion object {
        const val KEY_TOLL_BRIDGE: Int = 0
        const val KEY_TOLL_OTHER: Int = -1
        const val KEY_TOLL_TUNNEL: Int = 1
    }

    /**
     * Returns only the name, so the option shows as its label wherever it is turned into text.
     */
    override fun toString(): String {
        return name
    }
}
