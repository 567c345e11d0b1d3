package com.lorvonix.domain.usecase.sessionrestore;

import javax.inject.Provider;

import app.injection.ScopedProvider;

/**
 * Produces a SessionRestoreResultMapper that wraps a SessionRestoreResponseMapper. The provider is
 * stored at construction and asked for a response mapper on every get().
 */
public final class SessionRestoreResultMapper_Factory implements ScopedProvider {
  private Provider<SessionRestoreResponseMapper> responseMapperProvider;

  /**
   * Keeps the provider without calling it; the response mapper is fetched lazily in get().
   */
  public SessionRestoreResultMapper_Factory(
      Provider<SessionRestoreResponseMapper> responseMapperProvider) {
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public final Object get() {
    return new SessionRestoreResultMapper(responseMapperProvider.get());
  }
}
