/*
 * Declares an empty singleton object that has no members or behaviour.
 */
package com.lorvonix.domain.usecase.logincandidate

object LoginCandidateResponseMapper
