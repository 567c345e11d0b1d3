package com.lorvonix.data.model.entity

import H9.b_2

/**
 * id, name and detail may each be null; nothing here checks them.
 */
data class ZoneData(
    @b_2("id") val id: String?,
    @b_2("name") val name: String?,
    @b_2("detail") val detail: String?,
)
