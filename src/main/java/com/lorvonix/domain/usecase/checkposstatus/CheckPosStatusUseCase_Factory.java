/*
 * Builds a CheckPosStatusUseCase from a session manager, mobile services, the POS repository and a
 * CheckPosStatusResultMapper, then attaches the event tracker. Every get() call yields a new
 * instance.
 */
package com.lorvonix.domain.usecase.checkposstatus;

import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import app.manager.SessionManager2;
import app.pos.PosRepository;
import javax.inject.Provider;
import services.MobileServices;

public final class CheckPosStatusUseCase_Factory implements Factory {
  private Provider<SessionManager2> sessionManagerProvider;

  private Provider<MobileServices> deviceControllerProvider;

  private Provider<PosRepository> repositoryProvider;

  private Provider<CheckPosStatusResultMapper> checkPosStatusResultMapperProvider;

  private Provider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The mapper comes through its own provider. It is the same type that
    // CheckPosStatusResultMapper_Factory constructs, which also takes a MobileServices instance.
    BaseApiUseCase instance = new CheckPosStatusUseCase(sessionManagerProvider.get(), deviceControllerProvider.get(), repositoryProvider.get(), checkPosStatusResultMapperProvider.get());
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
