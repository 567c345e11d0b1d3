/*
 * Handles the Boolean emitted for the all-orders-done state on the owning fragment. On true it
 * hides the message and both guide views, animates the oval from its start color to its success
 * color, and detaches the fragment from the view model's observable values. It then stops image
 * processing, unregisters events, stops the camera and navigates to the preview screen. On false
 * it does nothing. All state it reads or changes lives on the fragment passed to the constructor,
 * so that fragment's binding and viewModel must be assigned before the first emission.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.amani.base.util.ExtentionsKt;
import ai.amani.databinding.SelfiePoseEstimationFragmentBinding;
import ai.amani.sdk.modules.selfie.pose_estimation.viewmodel.SelfiePoseEstimationViewModel;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Once every order has succeeded, hides the guides, stops observing and processing, and moves on.
 */
public final class AllOrdersSuccessObserver extends Lambda implements Function1 {
    /**
     * Fragment whose binding, view model, config and navigation methods every step acts on; it is
     * set once in the constructor.
     */
    public final SelfiePoseEstimationFrag fragment;

    public AllOrdersSuccessObserver(SelfiePoseEstimationFrag selfiePoseEstimationFrag) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.fragment = selfiePoseEstimationFrag;
    }

    /**
     * Generic Function1 entry point: it casts the argument to Boolean, so a value of any other
     * type throws ClassCastException, and it returns Unit as a Kotlin Unit-returning lambda must.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean bool) {
        // A null value throws NullPointerException here, before any view or observer is touched.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            SelfiePoseEstimationFragmentBinding binding = this.fragment.binding;
            // Each binding and viewModel read repeats this check; an unassigned property makes the
            // Kotlin runtime throw UninitializedPropertyAccessException and stops the remaining
            // steps.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.messageText.setVisibility(View.GONE);
            SelfiePoseEstimationFragmentBinding binding2 = this.fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ImageView imageView = binding2.animationCurrentOrderArrow;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.animationCurrentOrderArrow");
            ExtentionsKt.visible(imageView, false);
            SelfiePoseEstimationFragmentBinding binding3 = this.fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            LottieAnimationView lottieAnimationView = binding3.animationCurrentOrder;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.animationCurrentOrder");
            ExtentionsKt.visible(lottieAnimationView, false);
            // The oval animation runs inside safeRequireActivity because ContextCompat.getColor
            // needs a Context to turn the configured color resource ids into color ints.
            ExtentionsKt.safeRequireActivity(this.fragment, (Activity activity) -> {
                Intrinsics.checkNotNullParameter(activity, "activity");
                fragment.animateColorChange(fragment.config.getOvalViewAnimationDurationMilSec(), ContextCompat.getColor(activity, fragment.config.getUiColors().getOvalViewStartColor()), ContextCompat.getColor(activity, fragment.config.getUiColors().getOvalViewSuccessColor()));
                return Unit.INSTANCE;
            });
            SelfiePoseEstimationViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Removing the fragment's observers from these values keeps later emissions from
            // driving the views after this screen is left.
            viewModel.getCurrentOrder().removeObservers(this.fragment);
            SelfiePoseEstimationViewModel viewModel2 = this.fragment.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            viewModel2.getCurrentAnimation().removeObservers(this.fragment);
            SelfiePoseEstimationViewModel viewModel3 = this.fragment.viewModel;
            if (viewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            viewModel3.isAllOrdersSuccess().removeObservers(this.fragment);
            SelfiePoseEstimationViewModel viewModel4 = this.fragment.viewModel;
            if (viewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            viewModel4.getCurrentOrderName().removeObservers(this.fragment);
            SelfiePoseEstimationViewModel viewModel5 = this.fragment.viewModel;
            if (viewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            viewModel5.isAllOrdersSuccess().removeObservers(this.fragment);
            SelfiePoseEstimationViewModel viewModel6 = this.fragment.viewModel;
            if (viewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            viewModel6.getDeviceOrientationState().removeObservers(this.fragment);
            SelfiePoseEstimationViewModel viewModel7 = this.fragment.viewModel;
            if (viewModel7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Processing, event registration and the camera are all shut down before
            // navigateToPreview is called.
            viewModel7.stopImageProcessing();
            this.fragment.unRegisterAllEvent();
            this.fragment.mStopCamera();
            this.fragment.navigateToPreview();
        }
    }
}
