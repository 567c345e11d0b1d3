/*
 * Handles each result the view model emits for the current head-pose order. A success vibrates
 * briefly and then either advances to the next order, resetting the guide to the straight-face
 * prompt, or, once the current order number is no longer below the fragment's selfieType, sets
 * isAllOrdersSuccess to true and stops the video recording. A failure vibrates longer, switches
 * the oval to the error color, stops image processing and shows the failure alert. Nothing happens
 * while the view model's stored current-order value is null.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.base.camera.VideoRecorder;
import ai.amani.base.util.ExtentionsKt;
import ai.amani.databinding.SelfiePoseEstimationFragmentBinding;
import ai.amani.sdk.modules.selfie.pose_estimation.model.CurrentOrder;
import ai.amani.sdk.modules.selfie.pose_estimation.viewmodel.SelfiePoseEstimationViewModel;

import android.app.Activity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Reacts to each finished order: advances to the next one, marks all orders done, or shows the failure.
 */
@Instrumented
public final class CurrentOrderObserver extends Lambda implements Function1 {
    /**
     * Fragment whose view model, binding, config and recorder are read and changed on every
     * emission.
     */
    public final SelfiePoseEstimationFrag fragment;

    public CurrentOrderObserver(SelfiePoseEstimationFrag selfiePoseEstimationFrag) {
        super(1);
        this.fragment = selfiePoseEstimationFrag;
    }

    /**
     * Casts the argument to CurrentOrder, so a value of another type throws ClassCastException,
     * and returns Unit for the Kotlin caller.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((CurrentOrder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(CurrentOrder currentOrder) {
        SelfiePoseEstimationViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The guard reads the view model's stored value, not the argument, so an emission is
        // ignored whenever that stored value is null.
        if (viewModel.getCurrentOrder().getValue() != null) {
            // Once the stored value is non-null the argument is required too; a null argument
            // throws NullPointerException.
            Intrinsics.checkNotNull(currentOrder);
            SelfiePoseEstimationViewModel viewModel2 = this.fragment.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Debug log only; it does not affect which branch runs.
            LogInstrumentation.d("TagLiveData", currentOrder.getNumber() + "Requested Order Number: " + SelfiePoseEstimationFrag.selfieType + "Current Order Number: " + viewModel2.getCurrentOrderNumber());
            if (currentOrder.isSuccess()) {
                // The value passed here is 150, against 300 on the failure path, so success and
                // failure give vibrations of different length.
                this.fragment.vibratePhone(150L);
                SelfiePoseEstimationViewModel viewModel3 = this.fragment.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                // Worked example: with selfieType 3, a current order number of 2 passes 2 < 3 and
                // advances; at 3 the test fails and the all-done branch below runs.
                if (viewModel3.getCurrentOrderNumber() < SelfiePoseEstimationFrag.selfieType) {
                    SelfiePoseEstimationViewModel viewModel4 = this.fragment.viewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }
                    // Advances the view model first, then resets the main guide to the
                    // straight-face drawable and text, hides the arrow, marks the new order
                    // available and resets the straight checker.
                    viewModel4.setOrderNameAndIncrease();
                    SelfiePoseEstimationFragmentBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    binding.animationCurrentOrder.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), this.fragment.config.getUiDrawables().getMainGuideStraight()));
                    SelfiePoseEstimationFragmentBinding binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    binding2.messageText.setText(this.fragment.config.getUiTexts().getFaceStraight());
                    SelfiePoseEstimationFragmentBinding binding3 = this.fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    ImageView imageView = binding3.animationCurrentOrderArrow;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.animationCurrentOrderArrow");
                    ExtentionsKt.visible(imageView, false);
                    SelfiePoseEstimationViewModel viewModel5 = this.fragment.viewModel;
                    if (viewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }
                    viewModel5.setCurrentOrderAvailable();
                    SelfiePoseEstimationViewModel viewModel6 = this.fragment.viewModel;
                    if (viewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }
                    viewModel6.resetStraightChecker();
                    // Returning here keeps the all-done branch from running after an intermediate
                    // success.
                    return;
                }
                SelfiePoseEstimationViewModel viewModel7 = this.fragment.viewModel;
                if (viewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                viewModel7.isAllOrdersSuccess().setValue(Boolean.TRUE);
                VideoRecorder videoRecorder = this.fragment.videoRecorder;
                // Stopping the recording is skipped when no recorder is set.
                if (videoRecorder == null) {
                    return;
                }
                videoRecorder.stopRecording();
                return;
            }
            // Failure path: a longer vibration and the error color on the oval.
            this.fragment.vibratePhone(300L);
            SelfiePoseEstimationFragmentBinding binding4 = this.fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding4.ovalView.setStartColor(this.fragment.config.getUiColors().getOvalViewErrorColor());
            SelfiePoseEstimationViewModel viewModel8 = this.fragment.viewModel;
            if (viewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Processing is stopped before the failure alert is shown.
            viewModel8.stopImageProcessing();
            // showFailureAlert receives the Activity that safeRequireActivity passes to this
            // lambda.
            ExtentionsKt.safeRequireActivity(this.fragment, (Activity activity) -> {
                Intrinsics.checkNotNullParameter(activity, "it");
                fragment.showFailureAlert(activity);
                return Unit.INSTANCE;
            });
        }
    }
}
