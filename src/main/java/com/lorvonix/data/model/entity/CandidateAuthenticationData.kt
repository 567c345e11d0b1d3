package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * accessToken is nullable, so callers check it before using the token.
 */
data class CandidateAuthenticationData(@field:FieldAlias(value = "accessToken") val accessToken: String?)
