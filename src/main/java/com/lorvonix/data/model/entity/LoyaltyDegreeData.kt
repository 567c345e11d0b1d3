/*
 * Gson model describing a loyalty degree: an id, texts, image and background URLs, a text color
 * string and a feature list.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson leaves missing
 * keys null.
 */
data class LoyaltyDegreeData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("textColor")
    var textColor: String? = null,
    @SerializedName("statusText")
    var statusText: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("shortDescription")
    var shortDescription: String? = null,
    @SerializedName("backgroundUrl")
    var backgroundUrl: String? = null,
    @SerializedName("featureTitle")
    var featureTitle: String? = null,
    @SerializedName("features")
    var features: List<DegreeFeature>? = null
)
