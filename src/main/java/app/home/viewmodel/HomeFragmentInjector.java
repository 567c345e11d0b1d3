package app.home.viewmodel;

/**
 * Implemented by the object g() returns; ScreenFragmentBase casts to it to inject the HomeFragment.
 */
public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment fragment);
}
