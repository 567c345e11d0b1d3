package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, and miriNia is aliased as "regionPreference", so look the field
 * up by its alias.
 */
data class OfferPreferencesData(
    @SerializedName("smartRoute") val smartRoute: CheckSmartRouteData?,
    @SerializedName("regionPreference") val miriNia: MiriNiaData?
)
