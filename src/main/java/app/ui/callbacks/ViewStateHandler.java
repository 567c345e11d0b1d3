/*
 * Maps one-argument callbacks onto chat, web loading, home, verification, document preview, call
 * center and trip request targets, choosing the branch by caseId and casting the target to match.
 * Cases 0 through 5 are explicit. Any other value runs the default branch, which starts a trip and
 * opens its screen. Each branch returns Unit.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ImageButtonBinding;
import app.binding.ProfileBase;
import app.binding.RecyclerListBinding2;
import app.bundle.BundleExtensions;
import kotlin.jvm.internal.Intrinsics;
import app.documentpreview.DocumentPreviewFragment;
import app.extensions.GenericExtensionsKt;
import kotlin.jvm.functions.Function1;
import app.home.viewmodel.HomeFragment;
import kotlin.Pair;
import kotlin.Unit;
import ui.main.MainViewModel;
import app.payment.CallCenterDialog;
import evnevo.EvneVoFragment;
import app.trip.TripManager;
import app.trip.request.TripRequestFragment;
import web.LoadingProgressState;

import com.lorvonix.domain.model.uimodel.EvneVoUIModel;
import com.lorvonix.ui.account.verifyprofile.verifyfailed.VerificationStepsFragment;

import java.util.List;

public final class ViewStateHandler implements Function1 {
    // Selects which callback body runs for the wrapped target.
    public final int caseId;
    /**
     * Receiver of the chosen case. Its type must match caseId, or the cast in invoke fails.
     */
    public final Object target;

    public ViewStateHandler(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                List list = (List) obj;
                // The list must be non-null because it drives both the adapter contents and the
                // recycler's visibility.
                Intrinsics.checkNotNull(list);
                ChatFragment chatFragment = (ChatFragment) this.target;
                ListAdapter messageTemplateAdapter = chatFragment.messageTemplateAdapter;
                if (messageTemplateAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageTemplateAdapter");
                    throw null;
                }
                messageTemplateAdapter.submitList(list);
                View messageTemplateRecyclerView = ((RecyclerListBinding2) chatFragment.getBinding()).secondaryList;
                Intrinsics.checkNotNullExpressionValue(messageTemplateRecyclerView, "messageTemplateRecyclerView");
                // 0 and 8 are View.VISIBLE and View.GONE. An empty list removes the template list
                // from the layout, while a list of three templates shows it.
                messageTemplateRecyclerView.setVisibility(!list.isEmpty() ? 0 : 8);
                return Unit.INSTANCE;
            case 1:
                float floatValue = ((Float) obj).floatValue();
                ((LoadingProgressState) this.target).updateProgress(floatValue);
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).getClass();
                // The Boolean is only null-checked. TRUE is posted to the location events whatever
                // value arrived.
                GenericExtensionsKt.postSuccess(((MainViewModel) ((HomeFragment) this.target).loyaltyViewModel.getValue()).locationEvents, Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                VerificationStepsFragment verificationStepsFragment = (VerificationStepsFragment) this.target;
                View tryAgainButton = ((ProfileBase) verificationStepsFragment.getBinding()).tryAgainButton;
                Intrinsics.checkNotNullExpressionValue(tryAgainButton, "tryAgainButton");
                // The try-again button and the info container follow the same flag, so they are
                // shown or hidden together.
                tryAgainButton.setVisibility(zBooleanValue ? 0 : 8);
                View verificationInfoContainer = ((ProfileBase) verificationStepsFragment.getBinding()).verificationInfoContainer;
                Intrinsics.checkNotNullExpressionValue(verificationInfoContainer, "verificationInfoContainer");
                verificationInfoContainer.setVisibility(zBooleanValue ? 0 : 8);
                return Unit.INSTANCE;
            case 4:
                ((ImageButtonBinding) ((DocumentPreviewFragment) this.target).getBinding()).image.setImageBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 5:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The view is disabled before the contact action runs, which blocks further taps.
                // Nothing in this case enables it again.
                it.setEnabled(false);
                ((CallCenterDialog) this.target).onContactClick.invoke();
                return Unit.INSTANCE;
            default:
                EvneVoUIModel it2 = (EvneVoUIModel) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                TripRequestFragment tripRequestFragment = (TripRequestFragment) this.target;
                TripManager tripManager = tripRequestFragment.tripManager;
                // tripManager must be set, or the uninitialized-property exception is thrown
                // before a trip starts or a fragment is shown.
                if (tripManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tripManager");
                    throw null;
                }
                // The trip is started with the model id before the fragment opens. The same model
                // travels to that fragment under activeTrip.
                tripManager.startTrip(it2.getId());
                Bundle bundleOf = BundleExtensions.toBundle(new Pair<>("activeTrip", it2));
                EvneVoFragment evneVoFragment = new EvneVoFragment();
                tripRequestFragment.showFragment(evneVoFragment, "TRIP_EVNEVO", bundleOf, true);
                return Unit.INSTANCE;
        }
    }
}
