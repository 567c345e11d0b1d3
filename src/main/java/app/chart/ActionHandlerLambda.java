/*
 * Routes one-argument Kotlin callbacks for several screens through a single class. The constructor
 * stores a target object and an action id, and invoke casts both the target and the argument to
 * the types that id's branch expects before acting on them. Every branch returns Unit.INSTANCE, as
 * a Function1 called from Kotlin expects. The pairing of id and target type is fixed by whoever
 * constructs the instance, and a mismatched pair fails with ClassCastException only when invoke
 * runs.
 */
package app.chart;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ListContentBinding;
import app.binding.ScreenLayoutBinding;
import app.endtrip.EndTripFragment;
import events.Command;
import app.extensions.GenericExtensionsKt;
import app.feedback2.AutoHideBanner;
import app.hilt2.SearchQueryFragment;
import app.home.viewmodel.HomeFragment;
import app.home.viewmodel.HomeViewModel;
import app.home.viewmodel.ReadAnnouncementCoroutineKt;
import app.map.EventSink;
import app.sytavia.SytaViaFragment;
import ui.base2.ActivityNavigateStateKt;
import ui.base2.ViewModelActivity;
import app.ui.common2.PelneLinRevenueFragment;
import app.ui.infodialog.InfoDialogFragment;
import com.lorvonix.domain.model.uimodel.SytaViaUIModel;
import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;
import com.lorvonix.ui.trip.TripActivity;
import com.yandex.mapkit.search.SuggestSession;
import otpvalidation.OtpValidationFragment;

import java.util.List;

// One class for several callbacks; actionId selects which one this instance runs.
public final class ActionHandlerLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 8 falls through to the default
     * branch, which submits a code.
     */
    public final int actionId;
    /**
     * Receiver of the action, held untyped and cast inside each branch, so it must be of the type
     * that the chosen branch casts to.
     */
    public final Object target;

    public ActionHandlerLambda(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                // Case 0 builds a new banner from the fragment's context on every call, so the
                // fragment must be attached, since requireContext throws otherwise; the banner
                // goes onto the binding's root layout before the message is shown.
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                MonthlyRevenueFragment monthlyRevenueFragment = (MonthlyRevenueFragment) this.target;
                AutoHideBanner autoHideBanner = new AutoHideBanner(monthlyRevenueFragment.requireContext());
                if (autoHideBanner != null) {
                    ConstraintLayout mainLayout = ((ListContentBinding) monthlyRevenueFragment.getBinding()).rootLayout;
                    Intrinsics.checkNotNullExpressionValue(mainLayout, "mainLayout");
                    autoHideBanner.attachTo(mainLayout);
                    autoHideBanner.show(message);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("toastProvider");
                throw null;
            case 1:
                // Case 1 hands the list to the fragment's adapter, whose submitList diffs it
                // against the current list; if the adapter was never set, Kotlin's lateinit error
                // is raised instead.
                List list = (List) obj;
                ListAdapter revenueAdapter = ((PelneLinRevenueFragment) this.target).revenueAdapter;
                if (revenueAdapter != null) {
                    revenueAdapter.submitList(list);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("revenueAdapter");
                throw null;
            case 2:
                // Case 2 marks the announcement read in a coroutine launched in the view model's
                // scope, so the work is tied to the view model's lifetime rather than to the
                // fragment's view.
                String announcementId = (String) obj;
                Intrinsics.checkNotNullParameter(announcementId, "it");
                HomeViewModel viewModel = ((HomeFragment) this.target).getViewModel();
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ReadAnnouncementCoroutineKt.readAnnouncementCoroutine(viewModel, announcementId, continuation));
                return Unit.INSTANCE;
            case 3:
                // Case 3 ignores which view was clicked and moves the switch to its on state,
                // passing true for both flags.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ((HomeAvailabilitySwitch) this.target).animateToState(true, true);
                return Unit.INSTANCE;
            case 4:
                // Case 4 dismisses the dialog on any click, whatever view is passed.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((InfoDialogFragment) this.target).dismiss();
                return Unit.INSTANCE;
            case 5:
                // Case 5 swaps the trip screen's content for a new fragment, passing the model
                // under the key activeTrip with the tag TRIP_ONGOING.
                SytaViaUIModel sytaViaUIModel = (SytaViaUIModel) obj;
                Intrinsics.checkNotNullParameter(sytaViaUIModel, "it");
                TripActivity tripActivity = (TripActivity) this.target;
                tripActivity.navigate(new SytaViaFragment(), "TRIP_ONGOING", BundleKt.bundleOf(new Pair<>("activeTrip", sytaViaUIModel)), true);
                return Unit.INSTANCE;
            case 6:
                // Case 6 copies a boolean onto the action button's enabled state; unboxing means a
                // null value throws NullPointerException.
                Boolean enabled = (Boolean) obj;
                ((ScreenLayoutBinding) ((EndTripFragment) this.target).getBinding()).actionButton.setEnabled(enabled);
                return Unit.INSTANCE;
            case 7:
                // Case 7 does not navigate directly but hands the work to doWhenResume, with the
                // command captured by the lambda.
                Command command = (Command) obj;
                Intrinsics.checkNotNullParameter(command, "it");
                ViewModelActivity viewModelActivity = (ViewModelActivity) this.target;
                GenericExtensionsKt.doWhenResume(viewModelActivity, continuation -> { ActivityNavigateStateKt.navigateActivityState(viewModelActivity, command); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            case 8:
                // Case 8 resets the search suggestion session only when the flag is true; false
                // does nothing.
                Boolean bool = (Boolean) obj;
                if (bool) {
                    ((SearchQueryFragment) this.target).getEventSink().suggestSession.getValue().reset();
                }
                return Unit.INSTANCE;
            default:
                // Default case forwards a non-null code string to the fragment's submitCode.
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "code");
                OtpValidationFragment otpValidationFragment = (OtpValidationFragment) this.target;
                otpValidationFragment.submitCode(code);
                return Unit.INSTANCE;
        }
    }
}
