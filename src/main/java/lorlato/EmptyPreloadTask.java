/*
 * Shared no-op task returning null, which the LorlaToBase constructor hands to the detector's a
 * method as its preload work.
 */
package lorlato;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class EmptyPreloadTask implements Callable {
  public static final EmptyPreloadTask INSTANCE = new EmptyPreloadTask();

  @Override
  public final Object call() {
    GmsLogger logger = LorlaToBase.logger;
    return null;
  }
}
