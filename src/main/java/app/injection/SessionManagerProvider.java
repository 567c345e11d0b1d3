package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.firebase.perf.session.SessionManager;

/**
 * Forwards to another provider or supplies the {@link SessionManager} instance, depending on
 * {@code providerId}.
 */
public final class SessionManagerProvider implements ScopedProvider {
  /**
   * Read as a Provider only when providerId is 0.
   */
  public final Object source;
  public final int providerId;

  public SessionManagerProvider(Object x, int p) {
    providerId = p;
    this.source = x;
  }

  @Override
  public Object get() {
    switch (providerId) {
      case 0:
        return ((Provider) source).get();
      // Any providerId other than 0 returns the SessionManager singleton, checked to be non-null.
      default: {
        SessionManager instance = SessionManager.getInstance();
        Preconditions.checkNotNull(instance);
        return instance;
      }
    }
  }
}
