/*
 * Stands in for a native crash bridge that becomes available later. The constructor registers a
 * callback that stores the real bridge in delegateRef once the provider resolves. Until then,
 * queries answer with the no-op session or false. Opening a session is queued on the provider as a
 * DeferredOpenSession rather than dropped.
 */
package crashlytics.nativesession;

import deferral.DeferredSource;
import latebinding.DeferredHolder;
import sessiondata.TripOfferService;
import text.TextJoiner;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A deferred wrapper for {@link NativeCrashBridge} that handles late initialization.
 */
public final class DeferredNativeCrashBridge implements NativeCrashBridge {

  public static final NoOpSession noOpSession = new NoOpSession();
  public final AtomicReference<NativeCrashBridge> delegateRef;
  public final DeferredSource<NativeCrashBridge> deferredProvider;

  public DeferredNativeCrashBridge(
      DeferredSource<NativeCrashBridge> deferredProvider) {
    // Starts null, so reads made before the provider resolves see no delegate.
    this.delegateRef = new AtomicReference<>(null);
    // The provider must also be a DeferredHolder, or the constructor throws ClassCastException.
    this.deferredProvider = deferredProvider;
    ((DeferredHolder) deferredProvider).whenAvailable(
        provider -> delegateRef.set((NativeCrashBridge) provider.get()));
  }

  @Override
  public NativeSession getSession(String sessionId) {
    NativeCrashBridge crashlytics = delegateRef.get();
    return crashlytics == null ? noOpSession : crashlytics.getSession(sessionId);
  }

  @Override
  public boolean isAvailable() {
    NativeCrashBridge delegate = delegateRef.get();
    return delegate != null && delegate.isAvailable();
  }

  
  @Override
  public void openSession(String sessionId, long timeout, TripOfferService data) {
    // Each call registers a new handler with the provider. The log line is written only when
    // verbose logging is enabled for the tag.
    String message = TextJoiner.concat("Deferring native open session: ", sessionId);
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      LogInstrumentation.v("FirebaseCrashlytics", message, null);
    }
    DeferredOpenSession deferred = new DeferredOpenSession(sessionId, timeout, data);
    ((DeferredHolder) deferredProvider).whenAvailable(deferred);
  }

  @Override
  public boolean hasSession(String sessionId) {
    NativeCrashBridge delegate = delegateRef.get();
    return delegate != null && delegate.hasSession(sessionId);
  }

  /**
   * A session implementation that does nothing. Used when the delegate is not yet initialized.
   */
  public static final class NoOpSession implements NativeSession {
  }
}
