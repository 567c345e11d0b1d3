package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * All fields default to null, so this can be built with no arguments. The property isPrioritized
 * is bound to the alias "isPrioritizedForNight". This is a plain class, so equality is by
 * reference.
 */
class ExtrasData(
    @FieldAlias("acceptNextTrip") val acceptNextTrip: Boolean? = null,
    @FieldAlias("bonusAmount") val bonusAmount: Int? = null,
    @FieldAlias("isBusiness") val isBusiness: Boolean? = null,
    @FieldAlias("isDeaf") val isDeaf: Boolean? = null,
    @FieldAlias("isDistantDestination") val isDistantDestination: Boolean? = null,
    @FieldAlias("isPrioritizedForNight") val isPrioritized: Boolean? = null,
    @FieldAlias("isSmartRouteEnabled") val isSmartRouteEnabled: Boolean? = null,
    @FieldAlias("isVisuallyImpaired") val isVisuallyImpaired: Boolean? = null,
    @FieldAlias("popups") val popups: List<PopUpListData>? = null,
    @FieldAlias("pretipAmount") val pretipAmount: Int? = null,
    @FieldAlias("riderBonusAmount") val riderBonusAmount: Int? = null,
    @FieldAlias("tagEnabled") val tagEnabled: Boolean? = null,
    @FieldAlias("totalBonusAmount") val totalBonusAmount: Int? = null,
    @FieldAlias("withPet") val withPet: Boolean? = null
)
