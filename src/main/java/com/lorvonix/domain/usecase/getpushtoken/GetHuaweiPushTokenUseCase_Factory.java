/*
 * Creates a GetHuaweiPushTokenUseCase from an Android Context and a MobileServices instance,
 * passing both straight to the constructor and assigning nothing afterward.
 */
package com.lorvonix.domain.usecase.getpushtoken;

import android.content.Context;

import services.MobileServices;

import javax.inject.Provider;

import app.injection.ScopedProvider;

public final class GetHuaweiPushTokenUseCase_Factory implements ScopedProvider {
  private Provider<Context> contextProvider;

  private Provider<MobileServices> deviceControllerProvider;

  @Override
  public final Object get() {
    GetHuaweiPushTokenUseCase instance = new GetHuaweiPushTokenUseCase(contextProvider.get(), deviceControllerProvider.get());
    return instance;
  }
}
