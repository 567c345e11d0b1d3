/*
 * Routes one Kotlin single-argument callback to one of twelve actions chosen by kind, acting on
 * the target object passed at construction, which may be a fragment or a view model. Each branch
 * casts the target, and usually the argument, to its own types and returns Unit. The actions
 * include sending a chat message, loading HTML into a web view, clearing entries, toggling views,
 * navigating forward or back, sending panel events, and parsing a taximeter fee into the end-trip
 * view model.
 */
package app.ui.callbacks;

import chat.ChatViewModel;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;
import com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment;
import com.lorvonix.ui.account.verifyprofile.verifyfailed.VerificationStepsFragment;

import app.base.BaseFragment;
import app.binding.ActionButtonsBinding2;
import app.binding.TripMapBinding;
import app.binding.ExtraPanelBinding;
import app.binding.RecyclerListBinding2;
import app.binding.ImageButtonFieldBinding;
import contact.ContactUsFragment;
import app.endtrip.EndTripViewModel;
import events.Command;
import app.extensions.GenericExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.sytavia.SytaViaFragment;
import evnevo.EvneVoFragment;
import app.ui.fragment.ContactInfoFragment;
import app.vehicleinfo.ui.VehicleInfoFragment;
import app.verifyprofile.base.VerificationStepsViewModel;
import app.webpage.fragments.BaseWebFragment;
import dialog.sheet.NavigateStateAction;
import dialog.sheet.ViewModelBottomSheetDialogFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.BuildersKt;
import androidx.navigation.fragment.FragmentKt;
import ui.pelnelin.activated.PelneLinActivatedFragment;

import java.util.Map;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class ClickDispatcher implements Function1 {
    public final int kind;
    /**
     * Object the selected branch acts on; its expected type depends on kind, so a mismatched pair
     * throws ClassCastException at the first cast.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object arg) {
        // Kinds 0 to 10 have their own branch. Every other value falls to the default branch and
        // treats target as a EvneVoFragment.
        switch (this.kind) {
            case 0: {
                final ChatFragment chatFragment = (ChatFragment) this.target;
                final ChatViewModel viewModel = chatFragment.getViewModel();
                final String string = ((EditText) ((RecyclerListBinding2) chatFragment.getBinding()).header.messageInput).getText().toString();
                if (string != null && !StringsKt.isBlank(string)) {
                    // Same send flow as the editor action listener: blank text is skipped and the
                    // message goes to a coroutine in the view model's scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendMessageCoroutineKt.SendMessageCoroutine(viewModel, string, (kotlin.coroutines.Continuation) continuation));
                }

                return Unit.INSTANCE;
            }
            case 1: {
                final String it = (String) arg;
                ((BaseWebFragment) this.target).getWebView().loadData(it, "text/html; charset=utf-8", "UTF-8");
                return Unit.INSTANCE;
            }
            case 2: {
                ((PelneLinActivatedFragment) this.target).getEntries().clear();
                return Unit.INSTANCE;
            }
            case 3: {
                final boolean it = (Boolean) arg;
                final View buttonOpenChat = ((ImageButtonFieldBinding) ((ContactUsFragment) this.target).getBinding()).buttonOpenChat;
                // True shows the open-chat button; false removes it from the layout with GONE.
                buttonOpenChat.setVisibility(it ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 4: {
                final String it = (String) arg;
                ((HomeFragment) this.target).openWebView(it);
                return Unit.INSTANCE;
            }
            case 5: {
                final String it = (String) arg;
                ((ActionButtonsBinding2) ((VerificationInfoFragment) this.target).getBinding()).confirmButton.setText(it);
                return Unit.INSTANCE;
            }
            case 6: {
                final VerificationStepsFragment verificationStepsFragment = (VerificationStepsFragment) this.target;
                final VerificationStepsViewModel stepsViewModel = verificationStepsFragment.getViewModel();
                // Steps are logged one-based, so a selected index of 0 is reported as "1".
                final String value = String.valueOf(stepsViewModel.getSelectedIndex() + 1);
                final Map map = MapsKt.mapOf(new Pair<>("verificationStep", value));
                stepsViewModel.getAnalytics().logEvent("BiologinFaceMatchFailureScreenTryAgainButtonClicked", map);
                final NavController controller = FragmentKt.findNavController(verificationStepsFragment);
                // A NavHostController is popped through the instrumentation helper and any other
                // controller pops directly; either way the previous destination returns.
                if (controller instanceof NavHostController) {
                    NavigationController.popBackStack((NavHostController) controller);
                } else {
                    controller.popBackStack();
                }

                return Unit.INSTANCE;
            }
            case 7: {
                ((Boolean) arg).booleanValue();
                final VehicleInfoFragment vehicleInfoFragment = new VehicleInfoFragment();
                // The saved contact info goes on to the vehicle form; bundle and push take their defaults.
                ((ContactInfoFragment) this.target).showFragment(vehicleInfoFragment, "VEHICLE_INFO_FRAGMENT");
                return Unit.INSTANCE;
            }
            case 8: {
                final Command it = (Command) arg;
                final ViewModelBottomSheetDialogFragment viewModelBottomSheetFragment = (ViewModelBottomSheetDialogFragment) this.target;
                viewModelBottomSheetFragment.getClass();
                // The Command argument is applied to this sheet through a NavigateStateAction
                // built for it.
                new NavigateStateAction(it, viewModelBottomSheetFragment).invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                final String it = (String) arg;
                final EndTripViewModel endTripViewModel = (EndTripViewModel) this.target;
                endTripViewModel.getClass();

                // Invalid input is ignored and leaves the current state untouched
                try {
                    int parseInt;
                    // Empty text means a fee of 0, so clearing the field resets the fee; "25"
                    // parses to 25, while "12a" throws before the fee changes.
                    if (it.length() == 0) {
                        parseInt = 0;
                    } else {
                        parseInt = Integer.parseInt(it.toString());
                    }

                    endTripViewModel.setTaximeterFee(parseInt);
                    // The stored fee, not the raw text, is formatted by formatLira and published
                    // to the fee state, and then the total is recomputed.
                    final String formatted = GenericExtensionsKt.formatLira(endTripViewModel.getTaximeterFee(), true, false);
                    endTripViewModel.getTaximeterFeeState().setValue(formatted);
                    boolean value2 = false;
                    if (endTripViewModel.getTaximeterFee() >= 1) {
                        value2 = true;
                    }
                    endTripViewModel.updateTotalFee();
                } catch (Exception ignored) {
                }

                return Unit.INSTANCE;
            }
            case 10: {
                // Sends a one-shot true event on the panel-expanded LiveData of the fragment's
                // view model.
                app.extensions.LiveDataExtensionsKt.sendEvent(((SytaViaFragment) this.target).getViewModel().isPanelExpanded, true);
                return Unit.INSTANCE;
            }
            default: {
                final Boolean visible = (Boolean) arg;
                final EvneVoFragment evneVoFragment = (EvneVoFragment) this.target;
                final ExtraPanelBinding layoutSysaVia = ((TripMapBinding) evneVoFragment.getBinding()).layoutSysaVia;
                final boolean it = visible;
                final Context requireContext = evneVoFragment.requireContext();
                // True shows the whole layoutSysaVia panel root; false hides it with GONE.
                layoutSysaVia.getRoot().setVisibility(it ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
        }
    }
}
