/*
 * Gson model of one map grid cell, read from one-letter JSON keys.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class Grid {
    @SerializedName("l")
    var level: Int? = null

    @SerializedName("m")
    var bonus: Int? = null

    /**
     * Nested arrays of doubles read from key c; stays null when the key is missing.
     */
    @SerializedName("c")
    var coordinates: Array<DoubleArray>? = null
}
