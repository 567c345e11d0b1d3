/*
 * Declares the email OTP send and submit calls as Kotlin suspend functions seen from Java, each
 * taking a continuation and completing with Unit.
 */
package datamanager.v2.repomanager.otp;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import datamanager.v2.model.otp.email.SubmitEmailOTPRequest;

public interface EmailOTPRepository {
    Object send(
            String basicToken,
            Continuation<? super Unit> continuation
    );

    Object submit(
            String basicToken,
            SubmitEmailOTPRequest body,
            Continuation<? super Unit> continuation
    );
}
