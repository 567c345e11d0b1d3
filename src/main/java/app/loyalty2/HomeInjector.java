/*
 * Declares the injection entry point that fills a LoyaltyFragment.
 */
package app.loyalty2;

/** @noinspection ALL */
public interface HomeInjector {
    void inject(LoyaltyFragment loyaltyFragment);
}
