/*
 * Declares an internal class with no body, built without arguments.
 */
package com.lorvonix.domain.usecase.getsubscriptionplan

internal class SubscriptionPlansUiModelMapper
