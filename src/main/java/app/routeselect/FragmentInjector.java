/*
 * Injection entry point for RouteSelectionFragment, reached by casting the fragment's Hilt
 * component to this type.
 */
package app.routeselect;

public interface FragmentInjector {
    void inject(RouteSelectionFragment fragment);
}
