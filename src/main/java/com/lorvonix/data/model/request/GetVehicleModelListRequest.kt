/*
 * Asks for the vehicle models of the brand given by its code.
 */
package com.lorvonix.data.model.request

class GetVehicleModelListRequest(
  val brandCode: String
)
