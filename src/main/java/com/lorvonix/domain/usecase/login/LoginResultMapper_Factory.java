/*
 * Supplies a new LoginResultMapper built from the resource provider; LoginUseCase_Factory in this
 * package takes this mapper type as a dependency.
 */
package com.lorvonix.domain.usecase.login;

import javax.inject.Provider;

import app.injection.ScopedProvider;

import app.resources.ResourceProvider;

public final class LoginResultMapper_Factory implements ScopedProvider {
  private Provider<ResourceProvider> resourcesProvider;

  @Override
  public final Object get() {
    return new LoginResultMapper(resourcesProvider.get());
  }
}
