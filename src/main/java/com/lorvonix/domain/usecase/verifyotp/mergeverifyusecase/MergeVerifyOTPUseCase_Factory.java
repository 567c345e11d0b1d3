/*
 * Builds a MergeVerifyOTPUseCase from two use cases, the general OTP verifier and the candidate
 * verifier, each requested from its own provider on every get call.
 */
package com.lorvonix.domain.usecase.verifyotp.mergeverifyusecase;

import app.injection.ScopedProvider;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.verifyotp.VerifyOTPUseCase;
import com.lorvonix.domain.usecase.verifyotp.candidate.VerifyCandidateOTPUseCase;

public final class MergeVerifyOTPUseCase_Factory implements ScopedProvider {
  private Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider;

  private Provider<VerifyCandidateOTPUseCase> verifyCandidateOTPUseCaseProvider;

  @Override
  public final Object get() {
    // The general verifier is passed first and the candidate verifier second.
    return new MergeVerifyOTPUseCase(
        verifyOTPUseCaseProvider.get(), verifyCandidateOTPUseCaseProvider.get());
  }
}
