/*
 * Pairs two stored objects whose types depend on the interface in use. As an RxJava Function it
 * wraps a Single with RetryAPI.retryCall, with value as an array of classes and options as a time
 * unit. As a component factory it builds a LibraryVersion from value as the name and from the
 * version extracted from the container's Context. As a critical section it treats value as an
 * uploader and options as a map of counts recorded as dropped log events.
 */
package app.handlers;

import android.content.Context;

import io.reactivex.Single;

import com.google.firebase.components.ComponentContainer;
import app.verifyprofile.base.ComponentFactory;

import io.reactivex.functions.Function;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import metrics.LogEventDropped;

import networkmanager.common.Rx.RetryAPI;

import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryHelper implements Function, SynchronizationGuard.CriticalSection, ComponentFactory {

  public final Object value;

  public final Object options;

  public RetryHelper(Object value, Object options) {
    this.value = value;
    this.options = options;
  }

  @Override
  public Object apply(Object obj) {
    TimeUnit timeUnit = (TimeUnit) this.options;
    Single apiCall = (Single) obj;
    return RetryAPI.retryCall((Class[]) this.value, timeUnit, apiCall);
  }

  @Override
  public Object create(ComponentContainer container) {
    // The Context is looked up in the component container, so this factory needs Context
    // registered there.
    Context context = container.get(Context.class);
    return new LibraryVersion((String) this.value, ((LibraryVersionComponent.VersionExtractor) this.options).extract(context));
  }

  @Override
  public Object execute() {
    Uploader uploader = (Uploader) this.value;
    // getClass() only forces a NullPointerException when the uploader is null, before any entry is
    // recorded.
    uploader.getClass();
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.options).entrySet()) {
      // Each entry's Integer count is widened to long and recorded as dropped events for its key,
      // and every entry uses the same INVALID_PAYLOD reason.
      long count = ((Integer) entry.getValue()).intValue();
      LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
      String key = (String) entry.getKey();
      uploader.clientHealthMetricsStore.recordLogEventDropped(count, key, reason);
    }
    return null;
  }
}
