package com.lorvonix.data.model.entity

class TollRoadOption constructor(
    @field:H9.b_2(value = "fee")
    private val fee: Int,
    @field:H9.b_2(value = "_id")
    private val id: String,
    @field:H9.b_2(value = "key")
    private val key: Int,
    @field:H9.b_2(value = "name")
    private val name: String
) {
    companion object {
        const val KEY_TOLL_BRIDGE: Int = 0
        const val KEY_TOLL_OTHER: Int = -1
        const val KEY_TOLL_TUNNEL: Int = 1
    }

    /**
     * Returns only name, so wherever this object becomes text it shows the name alone.
     */
    override fun toString(): String {
        return name
    }
}
