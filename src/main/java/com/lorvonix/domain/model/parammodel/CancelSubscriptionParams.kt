/*
 * Identifies a subscription by id and plan code, with optional text.
 */
package com.lorvonix.domain.model.parammodel

data class CancelSubscriptionParams(
  val id: String,
  val planCode: String,
  val text: String?
)
