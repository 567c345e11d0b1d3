package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both fields are nullable, and miriNia is aliased as "regionPreference", so look the field
 * up by its alias.
 */
data class OfferPreferencesData(
    @FieldAlias("smartRoute") val smartRoute: CheckSmartRouteData?,
    @FieldAlias("regionPreference") val miriNia: MiriNiaData?
)
