/*
 * Applies one of seven UI reactions to an incoming value, chosen by switching_field and aimed at
 * target. Each case casts both target and the value to the pair its constructor documentation
 * lists, so a mismatched pairing throws ClassCastException at the first cast. The reactions cover
 * showing an alert with a pending dismissal job, filling a text field, clearing a view model
 * state, launching an intent, re-enabling a payment button, resizing a sheet, and picking which
 * past-calls tab fragment to show. Every case returns Unit.
 */
package app.home.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.binding.CampaignDetailBinding2;
import app.binding.ProfileBase;
import app.binding.TextImageButtonBinding;
import app.ui.callbacks.ViewStateHandler;
import app.extensions.ViewExtensionsKt;
import app.loyalty.pastcalls.PastCallsFragment;
import app.navigation2.FragmentNavigator;
import app.pastcalls.tab.PastCallsTabFragment;
import app.payment.CallCenterDialog;
import app.ui.fragment.ContactInfoViewModel;
import app.viewmodel2.BaseViewModel2;
import com.lorvonix.R;
import com.lorvonix.domain.model.OfferCancelledDTO;
import com.lorvonix.domain.model.PastCallsTabType;
import com.lorvonix.domain.model.uimodel.RegionUIModel;
import com.lorvonix.ui.account.verifyprofile.verifyfailed.VerificationStepsFragment;
import dialog.sheet.BaseFragment2;
import dialog.sheet.ViewModelBottomSheetFragment;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.ViewModelKt;
import evnevo.EvneVoFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class EventObserver implements Function1 {
    public final int switching_field;
    public final Object target;

    /**
     * switching_field fixes target and value types: 0 HomeFragment with OfferCancelledDTO, 1
     * VerificationStepsFragment with String, 2 ContactInfoViewModel, 3
     * ViewModelBottomSheetFragment with String, 4 CallCenterDialog with Boolean, 5 EvneVoFragment
     * with Boolean, otherwise PastCallsFragment with an Integer tab index.
     */
    public EventObserver(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        PastCallsTabFragment pastCallsTabFragment;
        switch (this.switching_field) {
            case 0:
                OfferCancelledDTO it = (OfferCancelledDTO) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomeViewModel viewModel = homeFragment.getViewModel();
                // Shows the DTO's message first, then replaces pendingJob. Cancelling the older
                // job before storing the new one leaves at most one dismissAlertLater job active,
                // so repeated events keep only the newest.
                BaseViewModel2.showAlert$default(viewModel, it.getMessage(), false, null, null, 30);
                Job pendingJob = viewModel.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                viewModel.pendingJob = viewModel.dismissAlertLater();
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // The binding must be a ProfileBase; the received string replaces whatever its
                // input field holds.
                ProfileBase profileBase = (ProfileBase) ((VerificationStepsFragment) this.target).getBinding();
                profileBase.input.setText(it2);
                return Unit.INSTANCE;
            case 2:
                // The region is only cast, so a non-RegionUIModel value throws; each emission
                // resets emailState to null.
                RegionUIModel regionUIModel = (RegionUIModel) obj;
                ((ContactInfoViewModel) this.target).emailState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                // The string becomes the action of a new Intent, which is launched through the
                // fragment's launcher field.
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                ((ViewModelBottomSheetFragment) this.target).launcher.launch(new Intent(it3));
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj).getClass();
                // Only a non-null Boolean passes the earlier cast, and its value is not read:
                // every emission restores full opacity, enables buttonCashPayment and installs a
                // single-click ViewStateHandler.
                BaseFragment2 callCenterDialog = (CallCenterDialog) this.target;
                ((TextImageButtonBinding) callCenterDialog.getBinding()).buttonCashPayment.setAlpha(1.0f);
                ((TextImageButtonBinding) callCenterDialog.getBinding()).buttonCashPayment.setEnabled(true);
                AppCompatButton buttonCashPayment = ((TextImageButtonBinding) callCenterDialog.getBinding()).buttonCashPayment;
                Intrinsics.checkNotNullExpressionValue(buttonCashPayment, "buttonCashPayment");
                ViewExtensionsKt.setOnSingleClickListener(buttonCashPayment, new ViewStateHandler(callCenterDialog, 5));
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                EvneVoFragment evneVoFragment = (EvneVoFragment) this.target;
                ViewParent parent = ((CampaignDetailBinding2) evneVoFragment.getBinding()).sheetContainer.getParent();
                // Without a ViewGroup parent there is no height to read, so the sheet keeps its
                // current size.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    // Integer halving truncates: a parent 801 px tall gives 801 + 400 = 1201 when
                    // true, and stays 801 when false.
                    int height = viewGroup.getHeight();
                    // Expanded sheet is one and a half times the parent's height
                    ((CampaignDetailBinding2) evneVoFragment.getBinding()).sheetContainer.getLayoutParams().height = booleanValue2 ? height + (height / 2) : height;
                    ((CampaignDetailBinding2) evneVoFragment.getBinding()).sheetContainer.requestLayout();
                }
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) obj).intValue();
                // The index selects from PastCallsFragment.tabs, so a value outside its bounds
                // throws ArrayIndexOutOfBoundsException before any fragment work.
                PastCallsTabType type = PastCallsFragment.tabs[intValue].getType();
                PastCallsFragment pastCallsFragment = (PastCallsFragment) this.target;
                pastCallsFragment.getClass();
                String str;
                // Each tab type has its own fragment tag: TRIPS maps to PAST_CALLS_TRIP and
                // CANCELS to PAST_CALLS_CANCEL; any other type throws
                // NoWhenBranchMatchedException.
                switch (type) {
                    case TRIPS:
                        str = "PAST_CALLS_TRIP";
                        break;
                    case CANCELS:
                        str = "PAST_CALLS_CANCEL";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The lookup uses the child manager, so the tab fragments are nested in
                // PastCallsFragment; the chosen one is then shown in R.id.pastCallsTabHost through
                // its navigator.
                FragmentManager childFragmentManager = pastCallsFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Fragment byTag = childFragmentManager.findFragmentByTag(str);
                // Nothing under the tag yet: a fresh PastCallsTabFragment is built, carrying the
                // tab type in its arguments under PAST_CALLS_TAB_TYPE.
                if (byTag == null) {
                    pastCallsTabFragment = new PastCallsTabFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PAST_CALLS_TAB_TYPE", type);
                    pastCallsTabFragment.setArguments(bundle);
                } else {
                    // A fragment of any other class under this tag throws rather than being
                    // replaced.
                    if (!(byTag instanceof PastCallsTabFragment)) {
                        throw new ClassCastException();
                    }
                    // Reuse the existing tab only while it is still attached
                    if (byTag.getActivity() != null) {
                        pastCallsTabFragment = (PastCallsTabFragment) byTag;
                    } else {
                        pastCallsTabFragment = new PastCallsTabFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("PAST_CALLS_TAB_TYPE", type);
                        pastCallsTabFragment.setArguments(bundle2);
                    }
                }
                ((FragmentNavigator) pastCallsFragment.navigator.getValue()).show(R.id.pastCallsTabHost, pastCallsTabFragment);
                return Unit.INSTANCE;
        }
    }
}
