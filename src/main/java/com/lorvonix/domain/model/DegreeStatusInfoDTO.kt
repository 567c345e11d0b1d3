/*
 * Status message with private action text, where actionUrl falls back to a fixed deep link when
 * omitted.
 */
package com.lorvonix.domain.model

data class DegreeStatusInfoDTO(
        val message: String,
        private val actionText: String,
        val actionUrl: String =
                "taxi-driver://app/web?url=https://static.example/about_loyalty_info-light.html"
)
