/*
 * Gives final references to seven views of the image_capture layout: a relative-layout root, a
 * preview view, a SelfieCameraView window, a small linear layout with a chip image, a
 * manual-cropper image and a field typed as plain View. Creation goes only through the static
 * factories, which pass the image_capture layout id to ViewDataBinding and cast the binding
 * returned to this type.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCameraView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCaptureBinding extends ViewDataBinding {

    public final ImageView manualCropper;

    public final RelativeLayout parentImageCapture;

    /**
     * Typed as View rather than a subclass, so callers must cast it themselves to use any subclass
     * method.
     */
    public final View poweredByAmani;

    public final PreviewView previewView;

    public final LinearLayout smallViewLayout;

    public final ImageView viewChip;

    public final SelfieCameraView windowView;

    /**
     * All seven references are assigned here once; parameters are ordered by field name, not by
     * position in the layout, and the subclass must pass its slots in that order.
     */
    public ImageCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView manualCropper, RelativeLayout parentImageCapture, View poweredByAmani, PreviewView previewView, LinearLayout smallViewLayout, ImageView viewChip, SelfieCameraView windowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.manualCropper = manualCropper;
        this.parentImageCapture = parentImageCapture;
        this.poweredByAmani = poweredByAmani;
        this.previewView = previewView;
        this.smallViewLayout = smallViewLayout;
        this.viewChip = viewChip;
        this.windowView = windowView;
    }

    /**
     * Null-component variant of bind, for a view already inflated from image_capture.
     */
    public static ImageCaptureBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static ImageCaptureBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ImageCaptureBinding bind(View view, Object obj) {
        return (ImageCaptureBinding) ViewDataBinding.bind(obj, view, AmaniResources.layout.image_capture);
    }

    /**
     * attachToRoot true adds the inflated root to root; false only borrows root for layout params.
     */
    public static ImageCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ImageCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (ImageCaptureBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.image_capture, root, attachToRoot, obj);
    }

    @Deprecated
    public static ImageCaptureBinding inflate(LayoutInflater inflater, Object obj) {
        // Parent null and attach false: the view comes back detached.
        return (ImageCaptureBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.image_capture, null, false, obj);
    }
}
