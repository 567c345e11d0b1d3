/*
 * Immutable title and description pair, both held as non-null strings.
 */
package com.lorvonix.domain.model

data class DegreeInfoDTO(val title: String, val description: String)
