/*
 * Click handler for the smart-route action of RouteSelectionFragment. The fragment's
 * routeSelectionCreation argument picks between creating the route at once and asking for
 * confirmation of an update in a dialog. Each path first logs its own analytics event through the
 * view model's tracker.
 */
package app.routeselect;

import android.os.Bundle;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.EventTracker;
import app.dialog.DialogModel;
import app.dialog2.DialogFactory;
import app.extensions.GenericExtensionsKt;
import app.livedata.BottomSheetManager;
import app.revenue2.ActionDispatcher;
import app.overlay.LazyValueFactory;

public final class RouteSelectionClickListener implements View.OnClickListener {
    public final RouteSelectionFragment fragment;

    public RouteSelectionClickListener(RouteSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RouteSelectionFragment parentFragment = this.fragment;

        Bundle arguments = parentFragment.getArguments();
        // When the fragment has no arguments, the value passed to isTrue is null.
        boolean isCreation = GenericExtensionsKt.isTrue(arguments != null ? Boolean.valueOf(arguments.getBoolean("routeSelectionCreation")) : null);
        RouteSelectionViewModel viewModel = parentFragment.getViewModel();
        EventTracker eventTracker = viewModel.getAnalytics();
        if (isCreation) {
            EventTracker.Defaults.logEvent(eventTracker, "SetSmartRoute");
            // Creation writes the route straight away and returns, so no dialog is shown.
            viewModel.createOrUpdateSmartRoute(true);
            return;
        }
        if (isCreation) {
            throw new NoWhenBranchMatchedException();
        }
        EventTracker.Defaults.logEvent(eventTracker, "UpdateSmartRoute");
        BottomSheetManager dialogManager = viewModel.getDialogManager();
        DialogFactory.DialogBuilder builder = new DialogFactory.DialogBuilder();
        builder.tintRes = 2131099886;
        builder.iconRes = 2131231124;
        builder.cancelable = false;
        builder.outsideTouch = false;

        builder.title = viewModel.getResources().getString(2132018000);
        final int actionIndex = 3;
        // The confirm action builds and invokes LazyValueFactory with the view model and index 3
        // only when the button is pressed; the other button's action is empty.
        builder.positiveButton = DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018003, () -> { new LazyValueFactory(viewModel, actionIndex).invoke(); return kotlin.Unit.INSTANCE; });
        builder.negativeButton = DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018002, () -> kotlin.Unit.INSTANCE);
        dialogManager.show(builder, false);

    }
}
