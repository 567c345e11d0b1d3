/*
 * Hilt entry point through which HiltFragmentBase injects a SearchQueryFragment during attach.
 */
package app.hilt2;

public interface FragmentInjector {
    void inject2(SearchQueryFragment fragment);
}
