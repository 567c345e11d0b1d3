/*
 * Holds the counter payload Gson reads, mapping counterStartedAt into startedAt as a Long.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

class CounterData(
    @SerializedName("showCounter")
    private val showCounter: Boolean,
    @SerializedName("counterStartedAt")
    val startedAt: Long,
)
