/*
 * Holds final references to six views of fragment_document: a camera preview, a crop view named
 * polygonView, a manual-capture image, confirm and try-again texts, and the root constraint
 * layout. The static bind and inflate methods pass the layout id to ViewDataBinding and cast the
 * result. Callers get the concrete subclass that filled these fields through the constructor.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.lib_image_cropper.CropImageView;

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

public abstract class FragmentDocumentBinding extends ViewDataBinding {

    public final PreviewView cameraPreview;

    public final TextView confirm;

    public final ImageView manualCaptureBttn;

    public final ConstraintLayout parentImageCapture;

    public final CropImageView polygonView;

    public final TextView tryAgain;

    public FragmentDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, PreviewView cameraPreview, TextView confirm, ImageView manualCaptureBttn, ConstraintLayout parentImageCapture, CropImageView polygonView, TextView tryAgain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.confirm = confirm;
        this.manualCaptureBttn = manualCaptureBttn;
        this.parentImageCapture = parentImageCapture;
        this.polygonView = polygonView;
        this.tryAgain = tryAgain;
    }

    /**
     * Wraps an existing fragment_document view; the null second argument means no custom binding
     * component is supplied.
     */
    public static FragmentDocumentBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * Equivalent to inflate(inflater, null, false), leaving the new root unattached.
     */
    public static FragmentDocumentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentDocumentBinding bind(View view, Object obj) {
        return (FragmentDocumentBinding) ViewDataBinding.bind(obj, view, AmaniResources.layout.fragment_document);
    }

    /**
     * When attachToRoot is true the caller does not add the returned root to the parent; when
     * false, the parent only shapes the root's layout params.
     */
    public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (FragmentDocumentBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.fragment_document, root, attachToRoot, obj);
    }

    @Deprecated
    public static FragmentDocumentBinding inflate(LayoutInflater inflater, Object obj) {
        // Parent is fixed to null and attach to false, so the root's layout_ attributes are not
        // applied.
        return (FragmentDocumentBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.fragment_document, null, false, obj);
    }
}
