/*
 * Holds a pluggable close guard with one interface. AndroidCloseGuard forwards each call to the
 * platform CloseGuard, and NoOpCloseGuard ignores every call.
 */
package camera.core;

import android.util.CloseGuard;

/**
 * Holds a {@link CloseGuardImpl}, which is either backed by {@link CloseGuard} or does nothing.
 */

public final class CloseGuardWrapper {
  public final CloseGuardImpl guard;

  public CloseGuardWrapper(CloseGuardImpl guard) {
    this.guard = guard;
  }

  /**
   * Expected order: open when a resource is acquired and close when it is released. warnIfOpen
   * reports a resource still open.
   */
  public interface CloseGuardImpl {
    void open(String closerName);

    void warnIfOpen();

    void close();
  }

  public static final class NoOpCloseGuard implements CloseGuardImpl {
    @Override
    public void open(String closerName) {
    }

    @Override
    public void warnIfOpen() {
    }

    @Override
    public void close() {
    }
  }

  public static final class AndroidCloseGuard implements CloseGuardImpl {
    public final CloseGuard closeGuard = new CloseGuard();
    @Override
    public void open(String closerName) {
      closeGuard.open(closerName);
    }

    @Override
    public void warnIfOpen() {
      closeGuard.warnIfOpen();
    }

    @Override
    public void close() {
      closeGuard.close();
    }
  }
}
