/*
 * Provides final references to eight of the views in the selfie_pose_estimation_fragment layout: a
 * camera preview, a pose-estimation oval view, two custom text views, a Lottie animation with an
 * arrow image, a manual-capture image and the root constraint layout. Each static bind or inflate
 * method hands the layout id to ViewDataBinding and casts what comes back. The caller receives a
 * concrete subclass whose constructor has filled the fields.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.base.widget.AmaniTextView;
import ai.amani.sdk.modules.selfie.pose_estimation.ui.components.OvalCameraView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SelfiePoseEstimationFragmentBinding extends ViewDataBinding {

    public final LottieAnimationView animationCurrentOrder;

    public final ImageView animationCurrentOrderArrow;

    public final PreviewView cameraPreview;

    public final AmaniTextView counterText;

    public final ImageView manualCaptureBttn;

    public final AmaniTextView messageText;

    /**
     * This OvalCameraView is imported from the pose-estimation package, a different class from the
     * auto-capture binding's OvalCameraView of the same simple name.
     */
    public final OvalCameraView ovalView;

    public final ConstraintLayout poseEstimationLayout;

    /**
     * Takes views in field-name order, so the subclass must map its slots to these positions.
     */
    public SelfiePoseEstimationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationCurrentOrder, ImageView animationCurrentOrderArrow, PreviewView cameraPreview, AmaniTextView counterText, ImageView manualCaptureBttn, AmaniTextView messageText, OvalCameraView ovalView, ConstraintLayout poseEstimationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationCurrentOrder = animationCurrentOrder;
        this.animationCurrentOrderArrow = animationCurrentOrderArrow;
        this.cameraPreview = cameraPreview;
        this.counterText = counterText;
        this.manualCaptureBttn = manualCaptureBttn;
        this.messageText = messageText;
        this.ovalView = ovalView;
        this.poseEstimationLayout = poseEstimationLayout;
    }

    /**
     * Null-component shortcut for binding a view already inflated from
     * selfie_pose_estimation_fragment.
     */
    public static SelfiePoseEstimationFragmentBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * Inflates with no parent, returning an unattached root.
     */
    public static SelfiePoseEstimationFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static SelfiePoseEstimationFragmentBinding bind(View view, Object obj) {
        return (SelfiePoseEstimationFragmentBinding) ViewDataBinding.bind(obj, view, AmaniResources.layout.selfie_pose_estimation_fragment);
    }

    /**
     * Forwards to the four-argument form with a null component, keeping LayoutInflater's meaning
     * of root and attachToRoot.
     */
    public static SelfiePoseEstimationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static SelfiePoseEstimationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (SelfiePoseEstimationFragmentBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.selfie_pose_estimation_fragment, root, attachToRoot, obj);
    }

    @Deprecated
    public static SelfiePoseEstimationFragmentBinding inflate(LayoutInflater inflater, Object obj) {
        // Same as the four-argument inflate with root null and attachToRoot false.
        return (SelfiePoseEstimationFragmentBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.selfie_pose_estimation_fragment, null, false, obj);
    }
}
