/*
 * Builds an OfferPreferencesMapper that takes a MiriNiaMapper, so offer preference mapping depends
 * on that mapper being available.
 */
package com.lorvonix.domain.usecase.offerpreferences;

import javax.inject.Provider;

import app.injection.ScopedProvider;

public final class OfferPreferencesMapper_Factory implements ScopedProvider {
  private Provider<MiriNiaMapper> miriNiaMapperProvider;

  @Override
  public Object get() {
    return new OfferPreferencesMapper(miriNiaMapperProvider.get());
  }
}
