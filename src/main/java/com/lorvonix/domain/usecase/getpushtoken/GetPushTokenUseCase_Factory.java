/*
 * Creates a GetPushTokenUseCase from the Huawei and Firebase token use cases plus MobileServices.
 * These are the same token sources the get-and-send factory uses, without the
 * UpdatePushInfoUseCase.
 */
package com.lorvonix.domain.usecase.getpushtoken;

import services.MobileServices;

import javax.inject.Provider;

import app.injection.ScopedProvider;

public final class GetPushTokenUseCase_Factory implements ScopedProvider {
  private Provider<GetHuaweiPushTokenUseCase> getHuaweiPushTokenUseCaseProvider;

  private Provider<GetFirebaseMessagingTokenUseCase> getFirebaseMessagingTokenUseCaseProvider;

  private Provider<MobileServices> deviceControllerProvider;

  @Override
  public final Object get() {
    GetPushTokenUseCase instance = new GetPushTokenUseCase(getHuaweiPushTokenUseCaseProvider.get(), getFirebaseMessagingTokenUseCaseProvider.get(), deviceControllerProvider.get());
    return instance;
  }
}
