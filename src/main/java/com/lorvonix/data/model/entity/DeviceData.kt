/*
 * Device details for Gson; all fourteen fields are private and non-null, so callers must supply
 * every value and cannot read any back.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their keys: id is written as uniqueId, pushEnabled as
 * isPushEnabled, rooted as isRooted, timezoneOffset as timezone and lang as language.
 */
data class DeviceData(
    @SerializedName("os") private val os: String,
    @SerializedName("cpu") private val cpu: String,
    @SerializedName("type") private val type: String,
    @SerializedName("brand") private val brand: String,
    @SerializedName("model") private val model: String,
    @SerializedName("uniqueId") private val id: String,
    @SerializedName("isPushEnabled") private val pushEnabled: Boolean,
    @SerializedName("isRooted") private val rooted: Boolean,
    @SerializedName("timezone") private val timezoneOffset: Int,
    @SerializedName("language") private val lang: String,
    @SerializedName("carrier") private val carrier: String,
    @SerializedName("serviceProvider") private val serviceProvider: String,
    @SerializedName("hasNfc") private val hasNfc: Boolean,
    @SerializedName("deviceId") private val deviceId: String,
)
