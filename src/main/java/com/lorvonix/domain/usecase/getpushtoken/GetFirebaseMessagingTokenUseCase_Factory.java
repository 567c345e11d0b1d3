/*
 * Creates a GetFirebaseMessagingTokenUseCase whose only dependency is the MobileServices instance
 * from deviceControllerProvider, and sets nothing after construction.
 */
package com.lorvonix.domain.usecase.getpushtoken;

import services.MobileServices;

import javax.inject.Provider;

import app.injection.ScopedProvider;

public final class GetFirebaseMessagingTokenUseCase_Factory implements ScopedProvider {
  private Provider<MobileServices> deviceControllerProvider;

  @Override
  public final Object get() {
    GetFirebaseMessagingTokenUseCase instance = new GetFirebaseMessagingTokenUseCase(deviceControllerProvider.get());
    return instance;
  }
}
