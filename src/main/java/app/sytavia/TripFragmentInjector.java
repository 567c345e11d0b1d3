/*
 * Hilt entry point that HiltTripFragmentBase uses to inject a SytaViaFragment on attach.
 */
package app.sytavia;

public interface TripFragmentInjector {
    void inject(SytaViaFragment fragment);
}
