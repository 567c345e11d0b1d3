/*
 * Creates a GetDailyRevenuesResultMapper around the GetDailyRevenuesResponseMapper its provider
 * supplies, returned as Object; the result mapper wraps the response mapper.
 */
package com.lorvonix.domain.usecase.getdailyrevenues;

import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetDailyRevenuesResultMapper_Factory implements ScopedProvider {
  private Provider<GetDailyRevenuesResponseMapper> getDailyRevenuesResponseMapperProvider;

  @Override
  public final Object get() {
    return new GetDailyRevenuesResultMapper(getDailyRevenuesResponseMapperProvider.get());
  }
}
