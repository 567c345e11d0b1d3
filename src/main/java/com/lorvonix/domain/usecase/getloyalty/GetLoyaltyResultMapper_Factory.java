/*
 * Returns a new GetLoyaltyResultMapper on each get() call, wrapping the response mapper that its
 * one provider supplies.
 */
package com.lorvonix.domain.usecase.getloyalty;

import javax.inject.Provider;
import app.injection.ScopedProvider;

public final class GetLoyaltyResultMapper_Factory implements ScopedProvider {
  private Provider<GetLoyaltyResponseMapper> responseMapperProvider;

  @Override
  public final Object get() {
    return new GetLoyaltyResultMapper(responseMapperProvider.get());
  }
}
