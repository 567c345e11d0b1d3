/*
 * Holds one deferred source of an interop component, fixed at construction.
 */
package crashlytics.nativesession;

import deferral.DeferredSource;
import interop.InteropComponent;

public final class SessionProviderHolder {

  public final DeferredSource<InteropComponent> provider;

  public SessionProviderHolder(
      DeferredSource<InteropComponent> provider) {
    this.provider = provider;
  }
}
