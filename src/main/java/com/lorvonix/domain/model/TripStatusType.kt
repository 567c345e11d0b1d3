/*
 * Maps status strings to statuses with numeric ids. findByType matches exactly and
 * case-sensitively, so null, "done" or any unlisted string yields UNKNOWN.
 */
package com.lorvonix.domain.model

enum class TripStatusType(val type: String, val id: Int) {
  PENDING("PENDING", 0),
  ACTIVE("ACTIVE", 1),
  ONGOING("ONGOING", 2),
  DONE("DONE", 3),
  CANCELLED("CANCELLED", 4),
  NOT_OCCURRED("NOT_OCCURRED", 5),
  UNKNOWN("UNKNOWN", -1);

  companion object {
    fun findByType(statusType: String?): TripStatusType {
      return values().find { it.type == statusType } ?: UNKNOWN
    }
  }
}
