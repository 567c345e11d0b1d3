/*
 * Carries an access token and a refresh token together as one immutable value.
 */
package com.lorvonix.domain.model.uimodel

data class AuthenticateDTO(
    val accessToken: String,
    val refreshToken: String
)
