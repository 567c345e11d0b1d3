/*
 * Returns a new GetMonthlySummaryDetailMapper on each get() call, built from the resource provider
 * that its one field supplies.
 */
package com.lorvonix.domain.usecase.getmonthlysummarydetail;

import app.resources.ResourceProvider;
import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetMonthlySummaryDetailMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new GetMonthlySummaryDetailMapper(resourcesProvider.get());
  }
}
