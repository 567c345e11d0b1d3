/*
 * Holds toolbar state; every property has a default of null or an empty ImmutableList, so an
 * instance built with no arguments has no name, photo, degrees or pager items.
 */
package com.lorvonix.domain.model.uimodel

import app.collection.ImmutableList

data class HomeDynamicToolbarUiModel(
    val userName: String? = null,
    val profilePhoto: String? = null,
    val loyaltyDegree: LoyaltyDegreeIconDTO? = null,
    val loyaltyDegrees: ImmutableList<LoyaltyDegreeIconDTO> = ImmutableList(emptyList()),
    val deservedLoyaltyDegree: Int? = null,
    val pagerUiModel: ImmutableList<PagerItem> = ImmutableList(emptyList()),
)
