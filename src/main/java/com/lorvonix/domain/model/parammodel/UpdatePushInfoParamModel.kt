/*
 * Carries a nullable push token and provider; deviceType is fixed per instance.
 */
package com.lorvonix.domain.model.parammodel

class UpdatePushInfoParamModel(
    val token: String?,
    val deviceServiceProvider: String?
) {
    val deviceType: String = "ANDROID"
}
