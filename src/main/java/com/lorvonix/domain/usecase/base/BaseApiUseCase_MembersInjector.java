/*
 * Holds an EventTracker provider for BaseApiUseCase, generic over Model and Param.
 */
package com.lorvonix.domain.usecase.base;

import app.analytics.EventTracker;

import javax.inject.Provider;

public final class BaseApiUseCase_MembersInjector<Model, Param> {
  private Provider<EventTracker> analyticsProvider;
}
