/*
 * Declares an empty singleton object in the vehicle brand list package, with no members.
 */
package com.lorvonix.domain.usecase.getvehiclebrandlist

object GetVehicleBrandListResultMapper
