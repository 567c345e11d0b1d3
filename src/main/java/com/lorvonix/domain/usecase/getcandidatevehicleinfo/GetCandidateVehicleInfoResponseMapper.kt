package com.lorvonix.domain.usecase.getcandidatevehicleinfo

/**
 * Declares an empty mapper object that has no members to call.
 */
object GetCandidateVehicleInfoResponseMapper {}
