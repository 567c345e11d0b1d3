/*
 * Exposes six views of the fragment_auto_selfie_capture layout as final fields: the root, a camera
 * preview, two text views, a manual-capture image and the oval overlay view. Instances come only
 * from the static factories, which hand the layout id to ViewDataBinding.bind or inflateInternal
 * and cast the resulting binding to this abstract type. The concrete subclass fills the fields
 * through the constructor.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.sdk.modules.selfie.auto_capture.view.component.OvalCameraView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAutoSelfieCaptureBinding extends ViewDataBinding {

    public final ConstraintLayout autoSelfieLayout;

    public final PreviewView cameraPreview;

    public final TextView counterText;

    public final TextView errorMessage;

    public final ImageView manualCaptureBttn;

    public final OvalCameraView ovalCameraView;

    /**
     * The int argument is the number of observable local fields the subclass tracks and is
     * forwarded unchanged to ViewDataBinding; the Impl class passes 0.
     */
    public FragmentAutoSelfieCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout autoSelfieLayout, PreviewView cameraPreview, TextView counterText, TextView errorMessage, ImageView manualCaptureBttn, OvalCameraView ovalCameraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoSelfieLayout = autoSelfieLayout;
        this.cameraPreview = cameraPreview;
        this.counterText = counterText;
        this.errorMessage = errorMessage;
        this.manualCaptureBttn = manualCaptureBttn;
        this.ovalCameraView = ovalCameraView;
    }

    /**
     * Delegates to the two-argument bind with a null component, so the view is resolved against
     * fragment_auto_selfie_capture.
     */
    public static FragmentAutoSelfieCaptureBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * Detached inflation, the same as the three-argument form with a null parent and attachToRoot
     * false.
     */
    public static FragmentAutoSelfieCaptureBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentAutoSelfieCaptureBinding bind(View view, Object obj) {
        // The layout id tells the data-binding library which binding class to build for the given
        // view.
        return (FragmentAutoSelfieCaptureBinding) ViewDataBinding.bind(obj, view, AmaniResources.layout.fragment_auto_selfie_capture);
    }

    public static FragmentAutoSelfieCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentAutoSelfieCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        // The three-argument inflate arrives here with a null component; root and attachToRoot
        // keep their LayoutInflater meaning.
        return (FragmentAutoSelfieCaptureBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.fragment_auto_selfie_capture, root, attachToRoot, obj);
    }

    @Deprecated
    public static FragmentAutoSelfieCaptureBinding inflate(LayoutInflater inflater, Object obj) {
        return (FragmentAutoSelfieCaptureBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.fragment_auto_selfie_capture, null, false, obj);
    }
}
