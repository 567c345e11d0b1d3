/*
 * Declares the injection entry point for LoyaltyDegreeDetailFragment.
 */
package app.loyalty2;

/** @noinspection ALL */
public interface ComponentInjector {
    void inject6(LoyaltyDegreeDetailFragment fragment);
}
