package app.injection;

import dagger.Lazy;

import java.util.Objects;

/**
 * A {@link ScopedProvider} implementation that memoizes the result of another provider using
 * thread-safe double-checked locking. It also implements {@link Lazy}.
 */
public final class DoubleCheckProvider<T> implements ScopedProvider<T>, Lazy<T> {
    /**
     * Sentinel that no delegate can return, so a null result is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * The provider that this is a lazy cache of; cleared once the value is cached.
     */
    public volatile ScopedProvider<T> delegate;
    /**
     * volatile, so the unlocked read in get() sees a value published by another thread.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(ScopedProvider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@link Lazy} that caches the value of the given delegate provider. If that delegate is
     * already a {@link Lazy}, it is immediately returned.
     */
    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(ScopedProvider<T> delegate) {
        // Avoids wrapping twice. Any Lazy is returned as is, even one that is not a
        // DoubleCheckProvider.
        if (delegate instanceof Lazy) {
            return (Lazy<T>) delegate;
        }
        // A null delegate fails here at once. provider() does no such check, so there it fails
        // only at get().
        return new DoubleCheckProvider<T>(Objects.requireNonNull(delegate));
    }

    /**
     * Returns a provider that caches the value from the given delegate provider. If {@code delegate}
     * is already a {@link DoubleCheckProvider}, it is immediately returned.
     */
    public static <T> ScopedProvider<T> provider(ScopedProvider<T> delegate) {
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        return new DoubleCheckProvider<T>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, since another thread may have filled it while this
                // one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // The lock is reentrant, so delegate.get() may call back into get() on this
                    // thread and cache a value first.
                    Object currentInstance = instance;

                    // Fails if a reentrant call already cached a different value.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively "
                                + "returning different results: "
                                + currentInstance + " & " + result + ". "
                                + "This is likely due to a circular dependency.");
                    }

                    // Set before delegate is cleared; once instance is set, delegate is never read
                    // again.
                    instance = result;

                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

}
