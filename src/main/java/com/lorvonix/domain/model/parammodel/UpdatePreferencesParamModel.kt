/*
 * Both preferences are nullable, so either may be left empty here.
 */
package com.lorvonix.domain.model.parammodel

class UpdatePreferencesParamModel(
    val navigation: String?,
    val isPetAccept: Boolean?
)
