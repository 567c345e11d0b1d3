/*
 * Assembles a GetAndSendPushTokenUseCase from four provided parts: the Huawei and Firebase token
 * use cases, an UpdatePushInfoUseCase and MobileServices. Unlike the analytics factories, it sets
 * no field after construction and returns the object as built.
 */
package com.lorvonix.domain.usecase.getpushtoken;

import services.MobileServices;

import javax.inject.Provider;

import com.lorvonix.domain.usecase.updatepushinfo.UpdatePushInfoUseCase;

import app.injection.ScopedProvider;

public final class GetAndSendPushTokenUseCase_Factory implements ScopedProvider {
  private Provider<GetHuaweiPushTokenUseCase> getHuaweiPushTokenUseCaseProvider;

  private Provider<GetFirebaseMessagingTokenUseCase> getFirebaseMessagingTokenUseCaseProvider;

  private Provider<UpdatePushInfoUseCase> updatePushInfoUseCaseProvider;

  private Provider<MobileServices> deviceControllerProvider;

  @Override
  public final Object get() {
    // The providers are queried in constructor-argument order, once each.
    GetAndSendPushTokenUseCase instance = new GetAndSendPushTokenUseCase(getHuaweiPushTokenUseCaseProvider.get(), getFirebaseMessagingTokenUseCaseProvider.get(), updatePushInfoUseCaseProvider.get(), deviceControllerProvider.get());
    return instance;
  }
}
