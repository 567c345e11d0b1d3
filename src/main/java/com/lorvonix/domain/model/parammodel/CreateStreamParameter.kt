/*
 * Wraps an optional sorting value; null is allowed and compared like any value.
 */
package com.lorvonix.domain.model.parammodel

data class CreateStreamParameter(
  val sortingValue: Long?,
)
