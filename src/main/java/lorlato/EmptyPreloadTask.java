package lorlato;

import J6.i;

import java.util.concurrent.Callable;

public final class EmptyPreloadTask implements Callable {
  /**
   * This is a stateless singleton, and call() always returns null.
   */
  public static final EmptyPreloadTask INSTANCE = new EmptyPreloadTask();

  @Override
  public final Object call() {
    i logger = LorlaToBase.logger;
    return null;
  }
}
