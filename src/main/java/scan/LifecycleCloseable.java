package scan;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import gms.common.api.ResultProvider;

import java.io.Closeable;

/**
 * Wrapper interface of {@link Closeable} to have the option to declare auto-closeable that are
 * tied to a lifecycle.
 */
public interface LifecycleCloseable extends Closeable, LifecycleObserver, ResultProvider {

  /**
   * Runs when the observed lifecycle reaches ON_DESTROY, so observers close without an explicit
   * call.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
