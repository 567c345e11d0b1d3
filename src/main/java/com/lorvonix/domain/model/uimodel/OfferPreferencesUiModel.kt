/*
 * Data class pairing a smart-route model with another settings model.
 */
package com.lorvonix.domain.model.uimodel

data class OfferPreferencesUiModel(
    val smartRoute: CheckSmartRouteUIModel,
    val miriNia: MiriNiaDTO
)
