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
        MiriNiaViewModel viewModel = fragment.viewModel();
        // Starts the stop job with its success and error handlers. The click event is tracked
        // after the job is started.
        ExecuteExtensionsKt.executeWithDefaults(viewModel, new StopRegionChoicesJob(viewModel, null),
                new StopRegionChoicesSuccessHandler(viewModel, null), new StopRegionChoicesAction(viewModel, null), null, false, 24);
        EventTracker.Navigator.trackEvent(fragment.viewModel().analytics, "ZonePreferenceUpdateScreenStopButtonClicked");
    }
}
