/*
 * Declares the injection hook that a dependency component implements for MonthlyRevenueFragment.
 */
package app.chart;

public interface FragmentInjector {
    void inject(MonthlyRevenueFragment monthlyRevenueFragment);
}
