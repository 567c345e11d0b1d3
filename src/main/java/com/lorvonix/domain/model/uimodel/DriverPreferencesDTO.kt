/*
 * Holds two non-null values: a pet acceptance flag and a navigation map type.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.NavigationMapType

class DriverPreferencesDTO(
    val isPetAccept: Boolean,
    val navigation: NavigationMapType
)
