/*
 * Binds an agreement web view model to a page with an included toolbar and a web view. The
 * toolbar's title comes from the model's observable title, and its back action wraps the model. A
 * full invalidation also sets the toolbar level and turns on JavaScript before the web view is
 * configured. Setters and callbacks mark bits in dirtyFlags; executeBindings applies only the
 * matching parts, then runs the toolbar's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.extensions.ViewBindingAdapters;
import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel;
import app.webpage.WebPageState;

import com.lorvonix.ui.generic.webpages.webclient.FixedWebView;

public final class WebPageBinding extends BaseWebPageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 title field changed, 0x2 toolbar binding changed, 0x4 view model replaced, 0x8
     * full invalidation.
     */
    public long dirtyFlags;

    static {
        String[] layouts = {"layout_app_toolbar"};
        // The toolbar include sits at slot 2 inside the root at slot 0; slots 3 to 5 are found by
        // the ids below.
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362003, 3);
        sViewsWithIds.put(2131361811, 4);
        sViewsWithIds.put(2131361810, 5);
    }

    public WebPageBinding(Object bindingComponent, View root, AppCompatButton noButton,
            LinearLayout buttonsContainer, LinearLayout buttonsLayout, AppToolbarBinding toolbar,
            FixedWebView webView) {
        super(bindingComponent, root, noButton, buttonsContainer, buttonsLayout, toolbar, webView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final AgreementWebViewViewModel contentState = this.viewModel;
        String title = null;
        // 0xd means a title change, a new model or a full invalidation; 0x2 is not part of it.
        long titleFlags = 0xdL & dirtyFlags;
        WebPageState agreementWebViewViewModelOnBackCall1;
        if (titleFlags != 0L) {
            androidx.databinding.ObservableField agreementWebViewViewModelObservableTitle;
            if (contentState != null) {
                agreementWebViewViewModelObservableTitle = contentState.observableTitle;
            } else {
                agreementWebViewViewModelObservableTitle = null;
            }
            // Slot 0 follows the model's title field; a null model clears the slot and gives a
            // null title.
            this.updateRegistration(0, agreementWebViewViewModelObservableTitle);
            title = agreementWebViewViewModelObservableTitle != null
                    ? (String) agreementWebViewViewModelObservableTitle.get()
                    : null;
            // 0xc lies within 0xd, so this value is always computed before the listener setter
            // uses it; each such pass builds a new WebPageState around the model.
            agreementWebViewViewModelOnBackCall1 = (dirtyFlags & 0xcL) != 0L && contentState != null
                    ? new WebPageState(contentState)
                    : null;
        } else {
            agreementWebViewViewModelOnBackCall1 = null;
        }
        if (titleFlags != 0L) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.toolbar.setOnBackListener(agreementWebViewViewModelOnBackCall1);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // These run only on full invalidation: the level, the JavaScript setting and the web
            // view configuration are applied once per invalidateAll, not on title or model
            // changes.
            this.toolbar.setLevel(-1);
            WebView webView = this.webView;
            webView.getSettings().setJavaScriptEnabled(true);
            ViewBindingAdapters.configureWebView(this.webView);
        }

        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar also counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0: {
                final androidx.databinding.ObservableField objCasted = (androidx.databinding.ObservableField) obj;
                return onChangeViewModelTitle(fieldId);
            }
            case 1: {
                final AppToolbarBinding objCasted = (AppToolbarBinding) obj;
                // Slot 1 is the toolbar binding; fieldId 0 sets 0x2.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(final int fieldId) {
        // Slot 0 handler: fieldId 0 sets 0x1, so the title is re-read on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 falls within every mask, so all parts rebind; the toolbar has its own flags and
            // is invalidated as well.
            this.dirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 25 sets 0x4, which rebinds the title and the back listener but not the web view
        // setup.
        if (25 == variableId) {
            this.viewModel = (AgreementWebViewViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
