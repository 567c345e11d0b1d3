/*
 * Makes a new SubscriptionPlansUiModelMapper on each get() call. InstanceHolder keeps one shared
 * factory, created when that holder class is first initialized.
 */
package com.lorvonix.domain.usecase.getsubscriptionplan;

import app.injection.ScopedProvider;

public final class SubscriptionPlansUiModelMapper_Factory implements ScopedProvider {
  @Override
  public final Object get() {
    SubscriptionPlansUiModelMapper instance = new SubscriptionPlansUiModelMapper();
    return instance;
  }

  public static final class InstanceHolder {
    private static final SubscriptionPlansUiModelMapper_Factory INSTANCE = new SubscriptionPlansUiModelMapper_Factory();
  }
}
