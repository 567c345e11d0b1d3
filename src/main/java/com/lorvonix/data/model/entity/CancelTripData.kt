/*
 * Gson-mapped cancel-trip response; a plain class, so it has no data-class equals, copy or
 * toString.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class CancelTripData(@field:SerializedName(value = "message") val message: String?)
