/*
 * Declares an internal object that has no members or behavior.
 */
package com.lorvonix.domain.usecase.getsubscriptiondetail

internal object GetSubscriptionDetailResponseMapper {
}
