/*
 * Dispatches callbacks to chat, home, profile verification, document and trip request screens
 * through one Function1 keyed by caseId, casting the target for each case. Cases 0 through 4 are
 * explicit, and every other value falls to the default branch, which restores the trip view model
 * with false.
 */
package app.ui.callbacks;

import ai.amani.sdk.Amani;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import amani.AmaniInitListener;
import app.binding.HomeBinding;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.DocumentInfoFragment;
import kotlin.jvm.functions.Function1;
import app.home.viewmodel.HomeFragment;
import kotlin.Unit;
import app.trip.request.TripRequestFragment;
import app.trip3.TripViewModel;
import app.verifyprofile.base.VerificationStepAdapter;

import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel;
import com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity;
import com.lorvonix.ui.account.verifyprofile.verifyfailed.VerificationStepsFragment;

import java.util.List;

public final class ViewEventHandler implements Function1 {
    // Selects which callback body runs for the wrapped target.
    public final int caseId;
    /**
     * Receiver cast by the chosen case. No type is enforced until invoke runs.
     */
    public final Object target;

    public ViewEventHandler(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                ChatFragment chatFragment = (ChatFragment) this.target;
                Dialog dialog = chatFragment.getDialog();
                // Scrolls only when the dialog exists, is showing and the flag is true. Without a
                // showing dialog, the event is ignored.
                if (dialog != null && dialog.isShowing() && zBooleanValue) {
                    chatFragment.scrollToBottom();
                }
                return Unit.INSTANCE;
            case 1:
                Unit it = (Unit) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                View verificationStickyMessageLayout = ((HomeBinding) ((HomeFragment) this.target).getBinding()).footer;
                Intrinsics.checkNotNullExpressionValue(verificationStickyMessageLayout, "verificationStickyMessageLayout");
                // The footer is hidden with GONE and made non-clickable, so it neither takes space
                // nor receives taps.
                verificationStickyMessageLayout.setVisibility(View.GONE);
                verificationStickyMessageLayout.setClickable(false);
                return Unit.INSTANCE;
            case 2:
                AmaniInitInfoUIModel it2 = (AmaniInitInfoUIModel) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                VerifyProfileActivity verifyProfileActivity = (VerifyProfileActivity) this.target;
                verifyProfileActivity.getClass();
                // The SDK is initialised with the model's id and token, the fixed language code
                // "tr", and a listener built around the activity.
                Amani.sharedInstance().initAmani(verifyProfileActivity, it2.getId(), it2.getToken(), "tr", new AmaniInitListener(verifyProfileActivity));
                return Unit.INSTANCE;
            case 3:
                List it3 = (List) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                ((VerificationStepsFragment) this.target).getStepsAdapter().submitList(it3);
                return Unit.INSTANCE;
            case 4:
                Bitmap it4 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) this.target;
                // The bitmap is posted first, then the parent's top entry is popped, then the
                // document fragment is added. This is the same order as case 7 of the state
                // callbacks.
                documentInfoFragment.viewModel().bitmapState.postValue(it4);
                documentInfoFragment.getParentFragmentManager().popBackStack();
                documentInfoFragment.addDocumentFragment();
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                ((TripRequestFragment) this.target).getTripViewModel().restore(false);
                return Unit.INSTANCE;
        }
    }
}
