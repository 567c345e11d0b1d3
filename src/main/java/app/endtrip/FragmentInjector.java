/*
 * Implemented by the fragment component, whose inject2 fills the fragment's injected members.
 */
package app.endtrip;

public interface FragmentInjector {
    void inject2(EndTripFragment fragment);
}
