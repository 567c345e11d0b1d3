/*
 * Abstract data binding for the view_text_loader layout: it keeps references to the loader's four
 * views and a BaseViewModel variable, and a subclass supplies setVm and the binding work. The
 * short inflate and bind factories pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * AmaniResources.layout.view_text_loader.
 */
package ai.amani;

import ai.amani.base.viewmodel.BaseViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextLoaderBinding extends ViewDataBinding {

    public final ImageView imgGif;
    public final LinearLayout llyLoaderView;
    public final TextView loaderTextView;
    public final ProgressBar progressBar;

    /**
     * getVm returns whatever the subclass's setVm stored here, and null before setVm has run.
     */
    protected BaseViewModel mVm;

    public TextLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView imgGif, LinearLayout llyLoaderView, TextView loaderTextView,
                                ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGif = imgGif;
        this.llyLoaderView = llyLoaderView;
        this.loaderTextView = loaderTextView;
        this.progressBar = progressBar;
    }

    public abstract void setVm(BaseViewModel vm);

    public BaseViewModel getVm() {
        return mVm;
    }

    public static TextLoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TextLoaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextLoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Follows LayoutInflater's rule for attachToRoot: when it is true the inflated root is
        // added to root at once; when it is false root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.view_text_loader, root, attachToRoot, component);
    }

    @Deprecated
    public static TextLoaderBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the resulting
        // root view to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, AmaniResources.layout.view_text_loader, null, false, component);
    }

    @Deprecated
    public static TextLoaderBinding bind(View view, Object component) {
        return (TextLoaderBinding) ViewDataBinding.bind(component, view, AmaniResources.layout.view_text_loader);
    }
}
