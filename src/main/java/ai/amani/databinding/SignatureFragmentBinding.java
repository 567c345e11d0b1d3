/*
 * Gives typed access to the signature_fragment layout and the factories that create its binding.
 * The one-argument bind and the inflate overloads without a component pass null on to the
 * deprecated overloads, which hand the layout id to ViewDataBinding; the subclass decides which
 * views fill the fields.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of signature_fragment: the container the signature pad is drawn into.
 */
public abstract class SignatureFragmentBinding extends ViewDataBinding {

    /**
     * Final and set only in the constructor, so it names the same view for the binding's whole
     * life.
     */
    public final LinearLayout canvasLL;

    /**
     * The local field count goes straight to ViewDataBinding; the Impl passes 0 because this
     * layout observes nothing.
     */
    public SignatureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout canvasLL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.canvasLL = canvasLL;
    }

    /**
     * The view must be the root of a signature_fragment layout, since the result of
     * ViewDataBinding.bind is cast to this type.
     */
    public static SignatureFragmentBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static SignatureFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static SignatureFragmentBinding bind(View view, Object obj) {
        return (SignatureFragmentBinding) ViewDataBinding.bind(obj, view, AmaniResources.layout.signature_fragment);
    }

    /**
     * Hands off to the four-argument overload with a null component; attachToRoot has the usual
     * LayoutInflater meaning.
     */
    public static SignatureFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static SignatureFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (SignatureFragmentBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.signature_fragment, root, attachToRoot, obj);
    }

    @Deprecated
    public static SignatureFragmentBinding inflate(LayoutInflater inflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (SignatureFragmentBinding) ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.signature_fragment, null, false, obj);
    }
}
