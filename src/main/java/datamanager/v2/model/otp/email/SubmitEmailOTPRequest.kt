/*
 * Holds the one-time code string submitted for email verification.
 */
package datamanager.v2.model.otp.email

import annotations.FieldAlias

data class SubmitEmailOTPRequest(
    @FieldAlias("otp") val otp: String
)
