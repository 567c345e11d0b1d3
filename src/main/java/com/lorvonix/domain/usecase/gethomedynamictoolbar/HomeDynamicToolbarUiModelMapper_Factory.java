/*
 * Returns a new HomeDynamicToolbarUiModelMapper on each get() call, built from the session manager
 * that its one provider yields.
 */
package com.lorvonix.domain.usecase.gethomedynamictoolbar;

import app.manager.SessionManager2;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class HomeDynamicToolbarUiModelMapper_Factory implements ScopedProvider {
  private Provider<SessionManager2> sessionManagerProvider;

  @Override
  public final Object get() {
    return new HomeDynamicToolbarUiModelMapper(sessionManagerProvider.get());
  }
}
