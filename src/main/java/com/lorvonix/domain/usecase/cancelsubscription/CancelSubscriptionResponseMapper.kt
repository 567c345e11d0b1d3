/*
 * Declares a singleton object with no members, so it holds no state and maps nothing.
 */
package com.lorvonix.domain.usecase.cancelsubscription

object CancelSubscriptionResponseMapper
