package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * offerReject is an Int while the other intervals are Long, so avoid mixing them unchecked.
 */
class IntervalData {
    @FieldAlias("offerReject")
    var offerReject: Int? = null

    @FieldAlias("httpTimeout")
    var httpTimeout: Long? = null

    @FieldAlias("logging")
    var logging: Long? = null

    @FieldAlias("payCash")
    var payCash: Long? = null

    @FieldAlias("locationUpdate")
    var locationUpdate: LocationUpdateIntervalOptionData? = null
}
