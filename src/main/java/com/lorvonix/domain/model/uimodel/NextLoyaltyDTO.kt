/*
 * Plain class keeping four strings in private properties; equality is by identity.
 */
package com.lorvonix.domain.model.uimodel

class NextLoyaltyDTO(
    private val degree: String,
    private val tripCount: String,
    private val rating: String,
    private val image: String
)
