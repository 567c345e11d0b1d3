/*
 * Dispatches one Kotlin callback to one of eight actions chosen by the type given at construction,
 * casting the untyped target to what that branch needs. The branches cap chat input length, open
 * route selection, handle splash start-up failures, log and navigate from verification info, set
 * an end-trip value, dismiss the toll fee dialog, post a map-ready event and submit a route list.
 * The splash branch is the largest: from the failure's exception type it picks an authorization
 * rerun, a forced or soft update dialog, or a generic error.
 */
package app.ui.callbacks;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ListAdapter;

import app.actions.ActionCallback;
import app.analytics.EventTracker;
import app.binding.RecyclerListBinding2;
import app.binding.ScreenLayoutBinding;
import app.bundle.BundleExtensions;
import app.dialog.DialogModel;
import app.dialog2.DialogFactory;
import app.endtrip.EndTripFragment;
import app.extensions.GenericExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.livedata.BottomSheetManager;
import app.payment.TollFeeDialog;
import result.ApiResult.Failure;
import app.routeselect.RouteSelectionFragment;
import app.screen.ScreenActionHandler;
import com.lorvonix.ui.splash.SplashViewModel;
import app.splash.ViewModelArgAction;
import app.splash.ViewModelRetryAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import androidx.navigation.fragment.FragmentKt;
import brimerex.SdkViewModel;
import app.viewmodel2.DefaultErrorMessage;
import com.lorvonix.data.exception.BaseException;
import com.lorvonix.domain.exception.ForceUpdateRequiredException;
import com.lorvonix.domain.exception.InitAuthorizationRequiredException;
import com.lorvonix.domain.exception.SoftUpdateRequiredException;
import com.lorvonix.domain.model.uimodel.CheckSmartRouteUIModel;
import com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment;
import androidx.lifecycle.ViewModelKt;
import evnevo.EvneVoFragment;
import ui.injection.UiState;
import ui.injection.VerifyProfileViewModel;

import java.util.List;

public final class ViewActionHandler2 implements Function1 {

    public final int type;
    public final Object target;

    public ViewActionHandler2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {

            case 0: {
                Integer maxLength = (Integer) obj;

                EditText editText = (EditText) ((RecyclerListBinding2) ((ChatFragment) this.target).getBinding()).header.editText;
                // A null length throws here, before any filter changes.
                Intrinsics.checkNotNull(maxLength);
                // setFilters replaces every existing filter with this single cap. Example: 200
                // lets at most 200 characters in, and longer pasted text is cut to 200.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength.intValue())});
                return Unit.INSTANCE;
            }

            case 1: {
                CheckSmartRouteUIModel it = (CheckSmartRouteUIModel) obj;
                // Opens route selection with routeSelectionCreation false, the model's address as
                // description and its location.
                Intrinsics.checkNotNullParameter(it, "it");

                ((HomeFragment) this.target).navigate(new RouteSelectionFragment(), "ROUTE_SELECTION", BundleExtensions.bundleOf(new Pair("routeSelectionCreation", false), new Pair("routeSelectionDesc", it.getAddress()), new Pair("routeSelectionLocation", it.getLocation())), false);
                return Unit.INSTANCE;
            }

            case 2: {
                Failure failure = (Failure) obj;
                SplashViewModel splashViewModel = (SplashViewModel) this.target;

                BaseException exception = failure.getError();
                // The checks run in order; an exception matching none, including a null error,
                // falls through to the generic error.
                if (exception instanceof InitAuthorizationRequiredException) {
                    // The flag is set before init is rerun.
                    splashViewModel.authorizationRequired = true;
                    splashViewModel.runInit(false);
                } else if (exception instanceof ForceUpdateRequiredException) {
                    String message = ((ForceUpdateRequiredException) exception).getMessage();
                    String updateUrl = ((ForceUpdateRequiredException) exception).getUpdateUrl();
                    BottomSheetManager dialogManager = splashViewModel.getDialogManager();
                    DialogFactory.DialogBuilder dialogBuilder = new DialogFactory.DialogBuilder();
                    dialogBuilder.iconRes = 2131231257;
                    dialogBuilder.tintRes = 2131099889;
                    // Not cancelable and not closed by an outside touch, so the user has to choose
                    // a button.
                    dialogBuilder.cancelable = false;
                    dialogBuilder.outsideTouch = false;
                    dialogBuilder.title = splashViewModel.resources.getString(2132017263);
                    dialogBuilder.setText(message);
                    // The positive button carries the update URL; the negative one uses
                    // ActionCallback with type 1.
                    dialogBuilder.positiveButton = DialogModel.DialogFactory.INSTANCE.fromTitleRes(2132018077, false, new ViewModelRetryAction(splashViewModel, updateUrl));
                    dialogBuilder.negativeButton = DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018076, new ActionCallback(splashViewModel, 1));
                    dialogManager.show(dialogBuilder, false);
                } else if (exception instanceof SoftUpdateRequiredException) {
                    String message2 = ((SoftUpdateRequiredException) exception).getMessage();
                    String updateUrl2 = ((SoftUpdateRequiredException) exception).getUpdateUrl();
                    BottomSheetManager dialogManager2 = splashViewModel.getDialogManager();
                    DialogFactory.DialogBuilder dialogBuilder2 = new DialogFactory.DialogBuilder();
                    dialogBuilder2.iconRes = 2131231257;
                    dialogBuilder2.tintRes = 2131099889;
                    dialogBuilder2.cancelable = false;
                    dialogBuilder2.outsideTouch = false;
                    dialogBuilder2.title = splashViewModel.resources.getString(2132017263);
                    dialogBuilder2.setText(message2);
                    dialogBuilder2.positiveButton = DialogModel.DialogFactory.INSTANCE.fromTitleRes(2132018077, false, new ViewModelArgAction(splashViewModel, updateUrl2));
                    dialogBuilder2.negativeButton = DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018078, new ScreenActionHandler(splashViewModel, 1));
                    dialogManager2.show(dialogBuilder2, false);
                } else {
                    // Any other failure is shown with the default error message.
                    splashViewModel.showError(failure, splashViewModel.resources, new DefaultErrorMessage());
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                VerificationInfoFragment fragment = (VerificationInfoFragment) this.target;
                SdkViewModel viewModel = fragment.getViewModel();
                UiState flowType = fragment.getVerifyProfileViewModel().getState();
                Intrinsics.checkNotNullParameter(flowType, "flowType");
                // The continue-button event depends on which verification flow is shown
                int ordinal = flowType == UiState.SMS_VERIFICATION ? 0 : flowType == UiState.BIO_VERIFICATION ? 1 : 2;
                String event;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        event = null;
                    } else {
                        event = "BiologinFaceMatchInfoScreenContinueButtonClicked";
                    }
                } else {
                    event = "BiologinFaceRecognitionInfoScreenContinueButtonClicked";
                }
                if (event != null) {
                    EventTracker.Defaults.logEvent(viewModel.getAnalytics(), event);
                }
                // Navigation runs for every state, after any logging.
                FragmentKt.findNavController(fragment).navigate(2131362524, null, null, null);
                return Unit.INSTANCE;
            }

            case 4: {
                EndTripFragment fragment = (EndTripFragment) this.target;
                // The string is set as given; TextView shows empty text for null.
                String it3 = (String) obj;

                ((ScreenLayoutBinding) fragment.getBinding()).valueView.setText(it3);
                return Unit.INSTANCE;
            }

            case 5: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");

                ((TollFeeDialog) this.target).dismiss();
                return Unit.INSTANCE;
            }

            case 6: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");

                // Posts true to mapReadyEvent whenever the view is clicked.
                GenericExtensionsKt.postSuccess(((EvneVoFragment) this.target).getViewModel().mapReadyEvent, true);
                return Unit.INSTANCE;
            }

            default: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");

                // adapter is late-initialised; using this branch before it is set throws
                // UninitializedPropertyAccessException.
                ListAdapter adapter = ((RouteSelectionFragment) this.target).adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // submitList diffs against the current list off the main thread before updating
                // rows; submitting the same list instance again is ignored.
                adapter.submitList(list);
                return Unit.INSTANCE;
            }
        }
    }
}
