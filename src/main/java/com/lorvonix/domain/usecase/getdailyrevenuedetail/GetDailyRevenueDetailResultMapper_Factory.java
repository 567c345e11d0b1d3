/*
 * Creates a GetDailyRevenueDetailResultMapper around the GetDailyRevenueDetailResponseMapper its
 * provider supplies, returned as Object; the result mapper depends on the response mapper, not the
 * other way round.
 */
package com.lorvonix.domain.usecase.getdailyrevenuedetail;

import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetDailyRevenueDetailResultMapper_Factory implements ScopedProvider {
  private Provider<GetDailyRevenueDetailResponseMapper> getDailyRevenuePaymentTimeResponseMapperProvider;

  @Override
  public final Object get() {
    return new GetDailyRevenueDetailResultMapper(getDailyRevenuePaymentTimeResponseMapperProvider.get());
  }
}
