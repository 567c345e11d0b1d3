/*
 * Declares the one call that injects a HostFragment's dependencies.
 */
package app.home.viewmodel;

import com.lorvonix.ui.home.HostFragment;

public interface HostFragmentInjector {
  void injectHostFragment(HostFragment fragment);
}
