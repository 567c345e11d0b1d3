/*
 * Pairs a past-trip type with an integer skip count.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.PastTripType

class PastTripParamModel(val pastTripType: PastTripType, val skip: Int)
