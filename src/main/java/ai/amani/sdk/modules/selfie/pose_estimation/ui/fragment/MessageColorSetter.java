/*
 * Kotlin lambda that, when invoked with an Activity, sets the fragment's message text color from a
 * color resource id resolved through the fragment's own context; the Activity is only
 * null-checked.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.databinding.SelfiePoseEstimationFragmentBinding;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Applies the given color resource to the message text.
 */
public final class MessageColorSetter extends Lambda implements Function1 {
    /**
     * Color resource id, not a color int; ContextCompat.getColor resolves it on each invoke.
     */
    public final int color;
    public final SelfiePoseEstimationFrag fragment;

    public MessageColorSetter(SelfiePoseEstimationFrag selfiePoseEstimationFrag, int i) {
        super(1);
        this.fragment = selfiePoseEstimationFrag;
        this.color = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Activity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "it");
        SelfiePoseEstimationFragmentBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached, and
        // an unassigned binding throws UninitializedPropertyAccessException.
        binding.messageText.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), this.color));
    }
}
