/*
 * Declares a singleton object with no members or behavior.
 */
package com.lorvonix.domain.usecase.checkposstatus

object CheckPosStatusResponseMapper
