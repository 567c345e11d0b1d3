/*
 * Creates a GetDailyRevenueDetailResponseMapper from the ResourceProvider its provider supplies
 * and returns it as Object; nothing is assigned after construction.
 */
package com.lorvonix.domain.usecase.getdailyrevenuedetail;

import javax.inject.Provider;
import app.injection.ScopedProvider;
import app.resources.ResourceProvider;

public final class GetDailyRevenueDetailResponseMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new GetDailyRevenueDetailResponseMapper(resourcesProvider.get());
  }
}
