/*
 * Turns an incoming value into navigation, list updates or state changes from one kind-switched
 * Function1, where each kind casts target to one screen, view model or offer. The branches cover
 * feedback praises, daily revenue, the enlightenment result, tab selection, splash completion and
 * cancel-reason text. They also cover document pick or capture and the vehicle brand field, and by
 * default they fill a launch intent for a cached trip offer. A kind paired with the wrong target
 * or argument type throws ClassCastException.
 */
package app.dispatch;

import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import amani.AmaniClient;

import ui.pelnelin.activated.ClickListener;
import ui.base2.BaseDialogFragment;
import app.binding.ActionButtonBaseBinding;
import app.bundle.BundleExtensions;
import cancel.reason.ui.CancelReasonsDialogFragment;
import cancel.reason.ui.CancelSubscriptionViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import events.Command;
import kotlinx.coroutines.BuildersKt;
import app.callbacks2.DocumentInfoFragment;
import app.callbacks2.PickOption;
import app.agreement.EnlightenmentFragment;
import app.ui.base.DislikesFragment;
import app.home.viewmodel.HomeFragment;
import tabs.HostFragmentCompanion;
import ui.pelnelin.registration.PelneLinRegistrationFragment;
import app.revenue2.DailyRevenueFragment;
import app.splash.SplashFinishCoroutine;
import app.extensions.DoWhenResumeCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;
import app.vehicleinfo.ui.VehicleInfoViewModel;

import com.lorvonix.domain.model.TripOfferUIModel;
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason;
import com.lorvonix.ui.home.HostFragment;
import com.lorvonix.ui.splash.SplashActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentEventDispatcher implements Function1 {
    /**
     * Branch selector for invoke. Any value outside 0 to 8 reaches the intent branch.
     */
    public final int kind;
    public final Object target;

    public FragmentEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the result for kind 6 and stays false unless the typed text is long enough.
        boolean longEnough = false;
        // The first selected cancel reason found in kind 6, or null if none is selected.
        Object found = null;
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FeedbacksFragment feedbacksFragment = (FeedbacksFragment) owner;
                // Copies the praises into a fresh ArrayList so they can be placed in the Bundle.
                ArrayList list = new ArrayList(feedbacksFragment.getViewModel().getAllPraises());
                // The praise groups go under the "dislikes" key the list screen reads, tagged FEEDBACK_PRAISES.
                Bundle bundle = BundleExtensions.bundleOf(new Pair<>("dislikes", list));
                feedbacksFragment.showFragment(new DislikesFragment(), "FEEDBACK_PRAISES", bundle, false);
                return Unit.INSTANCE;
            case 1:
                List list2 = (List) obj;
                DailyRevenueFragment dailyRevenueFragment = (DailyRevenueFragment) owner;
                // Reads the adapter straight from the recycler view, so a list that arrives before
                // the adapter is set throws.
                ListAdapter adapter = (ListAdapter) dailyRevenueFragment.getBinding().recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.submitList(list2);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentAdapter");
                throw null;
            case 2:
                ((Boolean) obj).booleanValue();
                Bundle popUpBundle = BundleExtensions.bundleOf(new Pair<>("showEnlightenmentPopUp", Boolean.TRUE));
                BaseDialogFragment enlightenmentFragment = (EnlightenmentFragment) owner;
                // The result is set before navigating back, so the listener for
                // EnlightenmentWebViewFragment results receives the pop-up flag.
                FragmentKt.setFragmentResult(enlightenmentFragment, "EnlightenmentWebViewFragment", popUpBundle);
                enlightenmentFragment.navigateBack();
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).getClass();
                ((HomeFragment) owner).showFragment(new PelneLinRegistrationFragment(), "PelneLinRegistrationFragment");
                return Unit.INSTANCE;
            case 4:
                // Unboxing throws on a null Integer. The value itself is the tab index to select.
                int intValue = (Integer) obj;
                Object hostFragmentCompanion = HostFragment.Companion.getDefaultTab();
                ((HostFragment) owner).selectTab(intValue);
                return Unit.INSTANCE;
            case 5:
                Command command = (Command) obj;
                Intrinsics.checkNotNullParameter(command, "state");
                SplashActivity splashActivity = (SplashActivity) owner;
                // The finishing coroutine is wrapped in DoWhenResumeCoroutine and launched in the
                // activity's lifecycle scope, which cancels it when the activity is destroyed.
                SplashFinishCoroutine finishCoroutine = new SplashFinishCoroutine(command, splashActivity, null);
                Intrinsics.checkNotNullParameter(splashActivity, "<this>");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DoWhenResumeCoroutine(splashActivity, finishCoroutine, null));
                return Unit.INSTANCE;
            case 6:
                String otherText = (String) obj;
                CancelSubscriptionViewModel viewModel = ((CancelReasonsDialogFragment) owner).getViewModel();
                // Takes the first reason whose isSelected returns true.
                for (Object reason : viewModel.getReasons()) {
                    if (((CancelSubscriptionReason) reason).isSelected()) {
                        found = reason;
                        break;
                    }
                }
                CancelSubscriptionReason cancelSubscriptionReason = (CancelSubscriptionReason) found;
                // Only a selected reason with a non-null other-reason description takes the text.
                // Otherwise the view model is left unchanged.
                if (cancelSubscriptionReason != null && cancelSubscriptionReason.getOtherReasonDescription() != null) {
                    viewModel.setOtherText(otherText);
                    MutableLiveData<Boolean> submitState = (MutableLiveData<Boolean>) viewModel.isSubmitEnabledLiveData();
                    if (otherText != null) {
                        // Submit is enabled only for more than two characters: "abc" gives true,
                        // "ab" gives false, and null gives false.
                        if (otherText.length() > 2) {
                            longEnough = true;
                        }
                        submitState.setValue(Boolean.valueOf(longEnough));
                    } else {
                        submitState.setValue(Boolean.FALSE);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                PickOption pickOption = PickOption.PICK;
                Object choice = pair.getSecond();
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) owner;
                // The pair holds the document key and a PickOption. PICK opens a content picker
                // limited to images and PDF files.
                if (choice == pickOption) {
                    String[] strArr = {"image/*", "application/pdf"};
                    documentInfoFragment.contentLauncher.launch(strArr);
                } else {
                    String documentKey = (String) pair.getFirst();
                    AmaniClient amaniClient = documentInfoFragment.amaniClient;
                    if (amaniClient != null) {
                        FrameLayout frameLayout = ((ActionButtonBaseBinding) documentInfoFragment.getBinding()).containerView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "fragmentContainer");
                        // Any other option starts capture for the key inside the fragment's
                        // container. A null fragment shows nothing.
                        Fragment fragment = amaniClient.startSydeVio(documentKey, frameLayout, new ClickListener(documentInfoFragment, 2));
                        if (fragment != null) {
                            documentInfoFragment.showFragment(fragment);
                        }
                    } else {
                        // An unset amaniClient throws Kotlin's uninitialized-property error
                        // instead of starting capture.
                        Intrinsics.throwUninitializedPropertyAccessException("amaniClient");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 8:
                String text = (String) obj;
                // Non-empty text clears the selected brand code. Null or empty text leaves it as
                // it is.
                if (text != null && text.length() != 0) {
                    ((VehicleInfoViewModel) owner).brandCodeState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                // The intent gets a new-task flag, the offerTrip marker and a one-item list
                // holding the target offer.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("offerTrip", true);
                intent.putParcelableArrayListExtra("argCachedOffers", CollectionsKt.arrayListOf(new TripOfferUIModel[]{(TripOfferUIModel) owner}));
                return Unit.INSTANCE;
        }
    }
}
