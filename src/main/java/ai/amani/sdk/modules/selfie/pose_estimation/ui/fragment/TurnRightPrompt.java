package ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.base.util.ExtentionsKt;
import ai.amani.databinding.SelfiePoseEstimationFragmentBinding;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Shows the turn-right guide and message on the UI thread.
 */
public final class TurnRightPrompt extends Lambda implements Function1 {
    public final SelfiePoseEstimationFrag fragment;

    public TurnRightPrompt(SelfiePoseEstimationFrag selfiePoseEstimationFrag) {
        super(1);
        this.fragment = selfiePoseEstimationFrag;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Activity) obj);
        return Unit.INSTANCE;
    }

    /**
     * The activity argument is only null-checked. The view work uses requireActivity(), which
     * throws IllegalStateException if the fragment has detached by then.
     */
    public final void invoke(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "it");
        // runOnUiThread runs at once on the main thread and otherwise posts there. The view
        // updates therefore always happen on the main thread, whichever thread calls.
        this.fragment.requireActivity().runOnUiThread(() -> showTurnRight(fragment));
    }

    /**
     * Replaces both guide images and the message with the right variants, then shows the message.
     * The arrow's visibility is not touched, so an arrow hidden earlier stays hidden.
     */
    public static final void showTurnRight(SelfiePoseEstimationFrag selfiePoseEstimationFrag) {
        Intrinsics.checkNotNullParameter(selfiePoseEstimationFrag, "this$0");
        SelfiePoseEstimationFragmentBinding access$getBinding$p = selfiePoseEstimationFrag.binding;
        if (access$getBinding$p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        access$getBinding$p.animationCurrentOrder.setImageDrawable(ContextCompat.getDrawable(selfiePoseEstimationFrag.requireContext(), selfiePoseEstimationFrag.config.getUiDrawables().getMainGuideRight()));
        SelfiePoseEstimationFragmentBinding access$getBinding$p2 = selfiePoseEstimationFrag.binding;
        if (access$getBinding$p2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        access$getBinding$p2.animationCurrentOrderArrow.setImageDrawable(ContextCompat.getDrawable(selfiePoseEstimationFrag.requireContext(), selfiePoseEstimationFrag.config.getUiDrawables().getSecondaryGuideRight()));
        SelfiePoseEstimationFragmentBinding access$getBinding$p3 = selfiePoseEstimationFrag.binding;
        if (access$getBinding$p3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = access$getBinding$p3.messageText;
        textView.setText(selfiePoseEstimationFrag.config.getUiTexts().getTurnRight());
        ExtentionsKt.visible(textView, true);
    }
}
