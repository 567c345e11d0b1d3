/*
 * Runs one of six click-time actions against target, selected by kind: starting the
 * bio-verification flow on HomeViewModel, confirming or showing loading on two other view models,
 * opening the MIUI permission editor from MainActivity, cancelling a smart route, or building a
 * navigator for PastCallsFragment's children. Every case casts target at invoke time. All cases
 * return Unit except the last, which returns the new FragmentNavigator.
 */
package app.home.viewmodel;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.EventTracker;
import app.extensions.ExecuteExtensionsKt;
import app.hilt.EditDriverViewModel;
import app.loyalty.pastcalls.PastCallsFragment;
import app.navigation2.FragmentNavigator;
import app.routeselect.CancelSmartRouteCoroutine;
import app.routeselect.CancelSmartRouteResultCoroutine;
import app.routeselect.RouteSelectionViewModel;
import app.routeselect.ShowRouteErrorCoroutine;
import app.ui.fragment.ContactInfoViewModel;
import app.viewmodel2.BaseViewModel2;
import com.lorvonix.domain.model.uimodel.PastCallsTabUIModel;
import com.lorvonix.ui.main.MainActivity;

public final class SwitchClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchClickAction(Object target, int kind) {
        // kind fixes target's type: 0 HomeViewModel, 1 EditDriverViewModel, 2
        // ContactInfoViewModel, 3 MainActivity, 4 RouteSelectionViewModel, any other value
        // PastCallsFragment; a mismatch throws ClassCastException.
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        // target is read once; the cast inside each case decides whether it fits.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) obj;
                homeViewModel.getClass();
                // MarkBioVerificationSeen goes to executeWithDefaults alone and first. The decide
                // step that follows is given its own result and error coroutines, and the
                // analytics event is logged only after both calls.
                ExecuteExtensionsKt.executeWithDefaults(homeViewModel, new MarkBioVerificationSeen(homeViewModel, null), null, null, null, false, 30);
                ExecuteExtensionsKt.executeWithDefaults(homeViewModel, new DecideVerificationFlowCoroutine(homeViewModel, null), new DecideVerificationFlowResultCoroutine(homeViewModel, null), new DecideVerificationFlowErrorCoroutine(homeViewModel, null), null, false, 24);
                EventTracker.Defaults.logEvent(homeViewModel.analytics, "BiologinFaceMatchPopUpForcePopUpFaceMatchButtonClicked");
                return Unit.INSTANCE;
            case 1:
                ((EditDriverViewModel) obj).confirmSelection();
                return Unit.INSTANCE;
            case 2:
                ((ContactInfoViewModel) obj).showLoading();
                return Unit.INSTANCE;
            case 3:
                MainActivity mainActivity = (MainActivity) obj;
                String packageName = mainActivity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                // Opens the MIUI permission editor for this app
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                // Process.myUid gives the uid of the running process and is paired with this app's
                // package name, so both extras name the same app.
                intent.putExtra("extra_package_uid", android.os.Process.myUid());
                intent.putExtra("extra_pkgname", packageName);
                // Sent through permissionSettingsLauncher so the outcome comes back to MainActivity's
                // registered callback.
                mainActivity.permissionSettingsLauncher.launch(intent);
                return Unit.INSTANCE;
            case 4:
                // Only the view model itself is captured, so every click issues the same cancel
                // through executeWithDefaults.
                RouteSelectionViewModel routeSelectionViewModel = (RouteSelectionViewModel) obj;
                routeSelectionViewModel.getClass();
                ExecuteExtensionsKt.executeWithDefaults(routeSelectionViewModel, new CancelSmartRouteCoroutine(routeSelectionViewModel, null), new CancelSmartRouteResultCoroutine(routeSelectionViewModel, null), new ShowRouteErrorCoroutine(routeSelectionViewModel, null), null, false, 24);
                return Unit.INSTANCE;
            default:
                PastCallsTabUIModel[] pastCallsTabUIModelArr = PastCallsFragment.tabs;
                // Builds a new FragmentNavigator on each invoke, bound to PastCallsFragment's
                // child FragmentManager, so it only manages fragments nested inside that fragment.
                FragmentManager childFragmentManager = ((PastCallsFragment) obj).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                return new FragmentNavigator(childFragmentManager);
        }
    }
}
