/*
 * Makes a new MergeSendOTPUseCase on each get() call from two use cases: a SendOTPUseCase and a
 * SendCandidateOTPUseCase, fetched from their providers and passed in that order.
 */
package com.lorvonix.domain.usecase.sendotp.mergesendusecase;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.sendotp.SendOTPUseCase;
import com.lorvonix.domain.usecase.sendotp.candidate.SendCandidateOTPUseCase;

import app.injection.ScopedProvider;

public final class MergeSendOTPUseCase_Factory implements ScopedProvider {
  private Provider<SendOTPUseCase> sendOTPUseCaseProvider;

  private Provider<SendCandidateOTPUseCase> sendCandidateOTPUseCaseProvider;

  @Override
  public final Object get() {
    return new MergeSendOTPUseCase(sendOTPUseCaseProvider.get(), sendCandidateOTPUseCaseProvider.get());
  }
}
