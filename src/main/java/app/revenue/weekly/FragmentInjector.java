/*
 * Injection entry point that fills a RevenueFragment's dependencies from its fragment component.
 */
package app.revenue.weekly;

public interface FragmentInjector {
    void injectRevenueFragment(RevenueFragment revenueFragment);
}
