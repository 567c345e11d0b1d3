/*
 * Creates a CheckPosStatusResultMapper on every get() call, passing the mobile services from
 * deviceControllerProvider to its constructor.
 */
package com.lorvonix.domain.usecase.checkposstatus;

import dagger.internal.Factory;
import javax.inject.Provider;
import services.MobileServices;

public final class CheckPosStatusResultMapper_Factory implements Factory {
  private Provider<MobileServices> deviceControllerProvider;

  @Override
  public final Object get() {
    return new CheckPosStatusResultMapper(deviceControllerProvider.get());
  }
}
