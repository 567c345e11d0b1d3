/*
 * Holds a nullable phone and password with remember-me and device-change flags.
 */
package com.lorvonix.domain.model.parammodel

class LoginParamModel(
    val phone: String?,
    val password: String?,
    val rememberMe: Boolean,
    val isDeviceChangeAccepted: Boolean?
)
