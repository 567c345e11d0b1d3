package com.lorvonix.data.model.entity

import H9.b_2

class DarkModeData {
    /**
     * Keys differ from property names: endAt maps to endTime and startAt to startTime.
     */
    @b_2("endAt") val endTime: Int? = null

    @b_2("startAt") val startTime: Int? = null
}
