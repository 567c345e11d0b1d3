package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * All ten fields default to null, so a no-argument constructor is generated. Colours arrive as
 * strings, so parse textColor defensively.
 */
data class LoyaltyDegreeData(
    @FieldAlias("id")
    var id: Int? = null,
    @FieldAlias("title")
    var title: String? = null,
    @FieldAlias("imageUrl")
    var imageUrl: String? = null,
    @FieldAlias("textColor")
    var textColor: String? = null,
    @FieldAlias("statusText")
    var statusText: String? = null,
    @FieldAlias("description")
    var description: String? = null,
    @FieldAlias("shortDescription")
    var shortDescription: String? = null,
    @FieldAlias("backgroundUrl")
    var backgroundUrl: String? = null,
    @FieldAlias("featureTitle")
    var featureTitle: String? = null,
    @FieldAlias("features")
    var features: List<DegreeFeature>? = null
)
