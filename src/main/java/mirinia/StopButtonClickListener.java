/*
 * On click, starts the stop request for region choices through executeWithDefaults, with a job, a
 * success handler and a failure action all built on the fragment's view model. It then logs the
 * stop-button analytics event.
 */
package mirinia;

import android.view.View;

import app.analytics.EventTracker;

import app.extensions.ExecuteExtensionsKt;

public final class StopButtonClickListener implements View.OnClickListener {
    public final MiriNiaFragment owner;

    public StopButtonClickListener(MiriNiaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MiriNiaFragment fragment = owner;
        MiriNiaViewModel viewModel = fragment.getViewModel();
        ExecuteExtensionsKt.executeWithDefaults(viewModel, new StopRegionChoicesJob(viewModel),
                new StopRegionChoicesSuccessHandler(viewModel), new StopRegionChoicesAction(viewModel), null, false, 24);
        // The event is logged from the click itself once executeWithDefaults returns; neither
        // handler is involved in logging.
        EventTracker.Defaults.logEvent(fragment.getViewModel().getTracker(), "ZonePreferenceUpdateScreenStopButtonClicked");
    }
}
