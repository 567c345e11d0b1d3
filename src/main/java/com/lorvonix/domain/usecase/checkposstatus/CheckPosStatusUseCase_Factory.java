package com.lorvonix.domain.usecase.checkposstatus;

import app.analytics.EventTracker;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;
import manager.SessionManager;
import app.pos.PosRepository;
import provider.InstanceProvider;
import services.MobileServices;

public final class CheckPosStatusUseCase_Factory implements Factory {
  private InstanceProvider<SessionManager> sessionManagerProvider;

  private InstanceProvider<MobileServices> deviceControllerProvider;

  private InstanceProvider<PosRepository> repositoryProvider;

  private InstanceProvider<CheckPosStatusResultMapper> checkPosStatusResultMapperProvider;

  private InstanceProvider<EventTracker> analyticsProvider;

  @Override
  public final Object get() {
    // The mapper comes from its own provider rather than being built here. MobileServices is also
    // passed directly as the second argument.
    BaseApiUseCase instance = new CheckPosStatusUseCase(sessionManagerProvider.get(), deviceControllerProvider.get(), repositoryProvider.get(), checkPosStatusResultMapperProvider.get());
    // Set after construction, so the constructor cannot rely on analytics.
    instance.analytics = analyticsProvider.get();
    return instance;
  }
}
