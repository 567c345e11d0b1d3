/*
 * Carries one non-null one-time code string submitted for phone verification.
 */
package datamanager.v2.model.otp.phone

import annotations.FieldAlias

data class SubmitPhoneOTPRequest(
    @FieldAlias("otp") val otp: String
)
