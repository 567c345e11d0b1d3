/*
 * An empty singleton object with no members or state.
 */
package com.lorvonix.domain.usecase.createcandidate

object CreateCandidateResultMapper
