/*
 * Keeps four private strings, fixed at construction and readable only inside the class.
 */
package com.lorvonix.domain.model.uimodel

class CurrentLoyaltyDTO(
    private val degree: String,
    private val tripCount: String,
    private val rating: String,
    private val image: String
)
