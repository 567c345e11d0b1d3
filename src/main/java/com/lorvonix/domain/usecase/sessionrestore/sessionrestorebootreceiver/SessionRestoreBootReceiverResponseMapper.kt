/*
 * Declares an empty object that holds no members or behaviour.
 */
package com.lorvonix.domain.usecase.sessionrestore.sessionrestorebootreceiver

object SessionRestoreBootReceiverResponseMapper
