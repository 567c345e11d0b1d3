package app.summary;

import monthlysummary.MonthlySummaryListFragment;

/**
 * Implemented by the fragment component (app.di2.FragmentInjector); the fragment's injecting base
 * casts the component to this type to inject its fields.
 */
public interface MonthlySummaryListFragmentInjector {
    void injectWalletScreen(MonthlySummaryListFragment fragment);
}
