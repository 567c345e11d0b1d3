package app.injection;

import javax.inject.Provider;

/**
 * This tag interface indicates that the implementing type is a provider implementation for a
 * scoped, provisioned instance.
 */
public interface ScopedProvider<T> extends Provider<T> {}
