package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * One interval per named state, and each may be null independently of the others.
 */
class LocationUpdateIntervalOptionData {
    @FieldAlias("evneVo")
    var evneVo: Long? = null

    @FieldAlias("onTrip")
    var onTrip: Long? = null

    @FieldAlias("available")
    var available: Long? = null

    @FieldAlias("unavailable")
    var unavailable: Long? = null
}
