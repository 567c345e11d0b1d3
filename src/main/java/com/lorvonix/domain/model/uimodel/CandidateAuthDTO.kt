/*
 * Wraps a candidate's access token as a single string field.
 */
package com.lorvonix.domain.model.uimodel

data class CandidateAuthDTO(val accessToken: String)
