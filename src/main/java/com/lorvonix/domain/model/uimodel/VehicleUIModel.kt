package com.lorvonix.domain.model.uimodel

/**
 * A vehicle model of the chosen brand. The server sends only its name, and the model code is that
 * same name, so the selector labels each model by it.
 */
data class VehicleUIModel(
    val name: String,
) {
    val code: String
        get() = name
}
