/*
 * Builds an AldaVikDetailMapper on every get() call, passing it the SessionManager2 that its
 * provider returns at that moment.
 */
package com.lorvonix.domain.usecase.gettieredcampaigndetail;

import app.injection.ScopedProvider;

import javax.inject.Provider;

import app.manager.SessionManager2;

public final class AldaVikDetailMapper_Factory implements ScopedProvider {
  private Provider<SessionManager2> sessionManagerProvider;

  @Override
  public final Object get() {
    return new AldaVikDetailMapper(sessionManagerProvider.get());
  }
}
