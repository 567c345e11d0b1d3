package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Every field is non-null, so all must be supplied. Key uniqueId maps to id, which is distinct
 * from deviceId.
 */
data class DeviceData(
    @b_2("os") private val os: String,
    @b_2("cpu") private val cpu: String,
    @b_2("type") private val type: String,
    @b_2("brand") private val brand: String,
    @b_2("model") private val model: String,
    @b_2("uniqueId") private val id: String,
    @b_2("isPushEnabled") private val pushEnabled: Boolean,
    @b_2("isRooted") private val rooted: Boolean,
    @b_2("timezone") private val timezoneOffset: Int,
    @b_2("language") private val lang: String,
    @b_2("carrier") private val carrier: String,
    @b_2("serviceProvider") private val serviceProvider: String,
    @b_2("hasNfc") private val hasNfc: Boolean,
    @b_2("deviceId") private val deviceId: String,
)
