package com.lorvonix.domain.usecase.getcandidatepersonalinfo

/**
 * Declares an empty mapper object that has no members to call.
 */
object GetCandidatePersonalInfoResultMapper {}
