/*
 * Wraps a single Boolean that marks whether the user is a tax payer.
 */
package com.lorvonix.domain.model.parammodel

data class MarkTaxPayerInfoParam(val isTaxPayer: Boolean)
