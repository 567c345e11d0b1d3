/*
 * Holds the items list of StaticItemData, and a missing key yields null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class StaticItemsData(
    @SerializedName("items") val items: List<StaticItemData>?
)
