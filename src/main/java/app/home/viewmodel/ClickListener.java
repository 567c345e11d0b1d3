/*
 * Handles two taps on HomeFragment's screen, chosen by kind: starting the region choice action
 * through executeWithDefaults, or moving the map to the latest value in mapLocations.
 */
package app.home.viewmodel;

import android.view.View;

import app.extensions.ExecuteExtensionsKt;
import app.location2.LatLon;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    /**
     * kind 0 starts the region choice action; any other value recenters the map on the
     * user.
     */
    public ClickListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeViewModel viewModel2 = this.fragment.getViewModel();
                // The view model is fetched at click time, not at construction, and every handler
                // object receives that same instance.
                ExecuteExtensionsKt.executeWithDefaults(viewModel2, new OnMiriNiaActionContinuation(viewModel2, null), new MiriNiaStatusContinuation(viewModel2, null), new MiriNiaActionCollector(viewModel2, null), null, false, 24);
                return;
            default:
                HomeViewModel viewModel = this.fragment.getViewModel();
                // A tap while already following does nothing. Otherwise followLocation is set
                // before the location check, so with no location yet the map stays put but
                // following is on.
                if (!viewModel.followLocation) {
                    viewModel.followLocation = true;
                    LatLon value = viewModel.mapLocations.get();
                    if (value != null) {
                        viewModel.moveMapTo(new app.location.GeoLocation(value.getLatitude(), value.getLongitude()), null, true);
                    }
                }
                return;
        }
    }
}
