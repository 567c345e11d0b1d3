/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.lorvonix.domain.usecase.getfeedback

object GetFeedbackResponseMapper
