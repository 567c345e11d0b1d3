/*
 * Declares the one call that injects a PreferencesFragment's dependencies.
 */
package app.hilt.fragment;

public interface FragmentInjector {
  void inject(PreferencesFragment fragment);
}
