/*
 * Past trip outcomes, each paired with a lowercase string.
 */
package com.lorvonix.domain.model

enum class PastTripType(val type: String) {
    SUCCESSFUL("successful"),
    CANCELLED("cancelled")
}
