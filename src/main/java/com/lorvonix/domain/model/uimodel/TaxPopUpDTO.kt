/*
 * Bundles a popup title and body with exactly two option objects.
 */
package com.lorvonix.domain.model.uimodel

data class TaxPopUpDTO(
    val title: String,
    val body: String,
    val option1: TaxPopUpOptionDTO,
    val option2: TaxPopUpOptionDTO
)
