/*
 * Gives typed, final references to six views of the frag_slefie_capture layout, and produces them
 * either by inflating that layout or by wrapping a view already inflated from it. Every static
 * factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and
 * casts the result to this abstract type. The object returned is a concrete subclass, such as
 * FragSlefieCaptureBindingImpl, that filled the fields through the constructor.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCameraView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragSlefieCaptureBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;

    public final ImageView btnCapture;

    public final TextView messageTextView;

    public final ConstraintLayout parentImageCapture;

    public final PreviewView previewView;

    public final SelfieCameraView selfieView;

    /**
     * Sets each view field exactly once; because the fields are final, a subclass must have
     * located every view before calling this.
     */
    public FragSlefieCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, ImageView btnCapture, TextView messageTextView, ConstraintLayout parentImageCapture, PreviewView previewView, SelfieCameraView selfieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnCapture = btnCapture;
        this.messageTextView = messageTextView;
        this.parentImageCapture = parentImageCapture;
        this.previewView = previewView;
        this.selfieView = selfieView;
    }

    /**
     * Wraps a view already inflated from frag_slefie_capture by delegating to the two-argument
     * form with a null binding component.
     */
    public static FragSlefieCaptureBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * Inflates frag_slefie_capture without a parent, so the returned root is detached and its
     * layout_ attributes are not turned into layout params.
     */
    public static FragSlefieCaptureBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragSlefieCaptureBinding bind(View view, Object obj) {
        return (FragSlefieCaptureBinding) ViewDataBinding.bind(obj, view, AmaniResources.layout.frag_slefie_capture);
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout params and the caller must add the view itself.
     */
    public static FragSlefieCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragSlefieCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (FragSlefieCaptureBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.frag_slefie_capture, root, attachToRoot, obj);
    }

    @Deprecated
    public static FragSlefieCaptureBinding inflate(LayoutInflater inflater, Object obj) {
        return (FragSlefieCaptureBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.frag_slefie_capture, null, false, obj);
    }
}
