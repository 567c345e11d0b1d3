/*
 * Kotlin lambda that, when invoked with an Activity, posts the turn-down prompt to the UI thread.
 * The prompt swaps in the main and secondary down-guide drawables from config, sets the turn-down
 * text and makes the message visible.
 */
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
 * Shows the turn-down guide and message on the UI thread.
 */
public final class TurnDownPrompt extends Lambda implements Function1 {
    public final SelfiePoseEstimationFrag fragment;

    /**
     * Arity 1 marks this as a one-argument Kotlin function.
     */
    public TurnDownPrompt(SelfiePoseEstimationFrag selfiePoseEstimationFrag) {
        super(1);
        this.fragment = selfiePoseEstimationFrag;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Activity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "it");
        // runOnUiThread runs the update at once when already on the UI thread and queues it
        // otherwise; it goes through requireActivity, not the passed Activity.
        this.fragment.requireActivity().runOnUiThread(() -> showTurnDown(fragment));
    }

    /**
     * Static, so the posted Runnable captures only the fragment. When the queued work runs, a
     * detached fragment makes requireContext throw IllegalStateException, and an unassigned
     * binding throws UninitializedPropertyAccessException.
     */
    public static final void showTurnDown(SelfiePoseEstimationFrag selfiePoseEstimationFrag) {
        Intrinsics.checkNotNullParameter(selfiePoseEstimationFrag, "this$0");
        SelfiePoseEstimationFragmentBinding binding = selfiePoseEstimationFrag.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.animationCurrentOrder.setImageDrawable(ContextCompat.getDrawable(selfiePoseEstimationFrag.requireContext(), selfiePoseEstimationFrag.config.getUiDrawables().getMainGuideDown()));
        SelfiePoseEstimationFragmentBinding binding2 = selfiePoseEstimationFrag.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // animationCurrentOrder gets the main guide and animationCurrentOrderArrow the secondary
        // one.
        binding2.animationCurrentOrderArrow.setImageDrawable(ContextCompat.getDrawable(selfiePoseEstimationFrag.requireContext(), selfiePoseEstimationFrag.config.getUiDrawables().getSecondaryGuideDown()));
        SelfiePoseEstimationFragmentBinding binding3 = selfiePoseEstimationFrag.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding3.messageText;
        textView.setText(selfiePoseEstimationFrag.config.getUiTexts().getTurnDown());
        // The message is made visible only after its text is set.
        ExtentionsKt.visible(textView, true);
    }
}
