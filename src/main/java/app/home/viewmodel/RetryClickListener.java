/*
 * On each click, starts a new executeWithDefaults run on the host's view model. It passes fresh
 * SmartRouteOfferPreferencesCoroutine, SmartRouteActionCoroutine and SmartRouteErrorCoroutine
 * instances.
 */
package app.home.viewmodel;

import android.view.View;

import app.extensions.ExecuteExtensionsKt;

public final class RetryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RetryClickListener(HomeFragment host) {
        this.fragment = host;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched at click time rather than stored, so each retry uses the
        // host's current one.
        HomeViewModel viewModel = this.fragment.getViewModel();
        ExecuteExtensionsKt.executeWithDefaults(viewModel, new SmartRouteOfferPreferencesCoroutine(viewModel, null), new SmartRouteActionCoroutine(viewModel, null), new SmartRouteErrorCoroutine(viewModel, null), null, false, 24);
    }
}
