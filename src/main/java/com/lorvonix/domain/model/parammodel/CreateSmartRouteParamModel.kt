/*
 * Holds one latitude and longitude pair; plain class, so compared by reference.
 */
package com.lorvonix.domain.model.parammodel

class CreateSmartRouteParamModel(
  val latitude: Double,
  val longitude: Double
)
