package app.home.viewmodel;

import android.content.Context;
import android.view.View;

import app.analytics.EventTracker;
import ui.base2.ViewModelFragment;
import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;
import app.nexttrip.NextTripFragment;
import app.trip3.TripViewModel;

import com.lorvonix.domain.model.uimodel.ProfileUIModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by two screens. kind picks the action and must match the host type, or the
 * cast throws ClassCastException.
 */
public final class TypedClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewModelFragment fragment;

    public TypedClickListener(int kind, ViewModelFragment host) {
        this.kind = kind;
        this.fragment = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Case 0 expects a HomeFragment. It logs a PelneLinClicked event and then checks
            // PelneLin status using the app's version code.
            case 0:
                HomeFragment host = (HomeFragment) this.fragment;
                HomeViewModel viewModel = host.getViewModel();
                ProfileUIModel profileUIModel = viewModel.sessionManager.getProfile();
                // Without a loaded profile the analytics event is skipped, but the status check
                // still runs.
                if (profileUIModel != null) {
                    Map mapOf = MapsKt.mapOf(new Pair<>("driver_id", profileUIModel.getDriver().getId()), new Pair<>("timestamp", String.valueOf(System.currentTimeMillis())));
                    EventTracker eventTracker = viewModel.analytics;
                    eventTracker.logEvent("PelneLinClicked", mapOf);
                }
                HomeViewModel viewModel2 = host.getViewModel();
                Context context = host.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ExecuteExtensionsKt.executeWithDefaults(viewModel2, new CheckPelneLinStatusCoroutine(viewModel2, GenericExtensionsKt.getAppVersionCode(context), null), new PelneLinStatusEnabledCoroutine(null, viewModel2, false), new PelneLinStatusErrorCoroutine(null, viewModel2, false), null, true, 8);
                return;
            // Any other kind expects a NextTripFragment host and loads the call number.
            default:
                NextTripFragment nextTripFragment = (NextTripFragment) this.fragment;
                new androidx.lifecycle.ViewModelProvider(nextTripFragment.requireActivity()).get(TripViewModel.class).loadCallNumber();
                return;
        }
    }
}
