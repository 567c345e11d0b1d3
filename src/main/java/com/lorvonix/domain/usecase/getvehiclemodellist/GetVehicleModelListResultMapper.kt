/*
 * Declares an empty singleton object in the vehicle model list package, with no members.
 */
package com.lorvonix.domain.usecase.getvehiclemodellist

object GetVehicleModelListResultMapper
