/*
 * Holds the arguments of one session open. When the provider hands over the real bridge, it
 * replays openSession with them, passing the stored long as the timeout argument.
 */
package crashlytics.nativesession;

import deferral.DeferredSource;
import deferral.ValueSource;
import sessiondata.TripOfferService;

/**
 * Represents a deferred native session open operation.
 */
public final class DeferredOpenSession implements DeferredSource.Handler {
  public final String sessionId;
  public final long timestamp;
  public final TripOfferService data;

  public DeferredOpenSession(
      String sessionId, long timestamp, TripOfferService data) {
    this.sessionId = sessionId;
    this.timestamp = timestamp;
    this.data = data;
  }

  @Override
  public final void handle(ValueSource provider) {
    ((NativeCrashBridge) provider.get()).openSession(sessionId, timestamp, (TripOfferService) data);
  }
}
