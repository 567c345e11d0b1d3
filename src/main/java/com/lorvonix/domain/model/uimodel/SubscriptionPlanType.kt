/*
 * Pairs each plan period with a fixed integer code, MONTHLY being 0.
 */
package com.lorvonix.domain.model.uimodel

enum class SubscriptionPlanType(val value: Int) {
    MONTHLY(0),
    WEEKLY(1),
    DAILY(2);

    /**
     * The empty companion gives extension functions a target on the type.
     */
    companion object
}
