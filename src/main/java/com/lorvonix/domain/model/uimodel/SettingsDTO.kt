/*
 * Pairs a navigation string with a pet-acceptance flag, both held as private mutable state.
 */
package com.lorvonix.domain.model.uimodel

class SettingsDTO(
    private var navigation: String,
    private var acceptPet: Boolean
)
