/*
 * Holds a waiting time as a second count with its display text.
 */
package com.lorvonix.domain.model

data class WaitingTimeDTO(
  val seconds: Int,
  val text: String
)
