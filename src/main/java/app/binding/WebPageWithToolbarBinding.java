/*
 * Data-binding class that feeds an EnlightenmentViewModel's title into the included toolbar, gives
 * the toolbar a back action built on the model, and sets up the web view once. setVariable sets
 * bit 4, a change in the title observable sets bit 1, and invalidateAll sets bit 8.
 * executeBindings chooses its work from these bits and then runs the toolbar's own bindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.base.DelegatingAction;
import app.agreement.EnlightenmentViewModel;
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView;
import common.BindingAdapters;

public final class WebPageWithToolbarBinding extends WebPageBinding4 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Bit 1 means the title observable changed, bit 2 that local slot 1 changed, bit 4 that a new
     * view model was set, and bit 8 that a full rebind was requested. The field is read and
     * written under this object's lock.
     */
    public long dirtyFlags;

    public WebPageWithToolbarBinding(Object bindingComponent, View root, AppToolbarBinding toolbarBinding, FixedWebView webView) {
        super(bindingComponent, root, toolbarBinding, webView);
    }

    /**
     * Only fieldId 0 sets bit 1; any other id returns false and leaves the flags unchanged.
     */
    public final boolean markDirtyBit0(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirtyBit0(fieldId);
            case 1: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        androidx.databinding.ObservableField titleField;
        String title;
        DelegatingAction delegatingAction;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnlightenmentViewModel enlightenmentViewModel = this.viewModel;
        // 13 is 8 + 4 + 1, so the title is re-read and slot 0 re-registered on a full rebind, a
        // new model, or a title change.
        if ((dirtyFlags2 & 13) != 0) {
            if (enlightenmentViewModel != null) {
                titleField = enlightenmentViewModel.getTitleField();
            } else {
                titleField = null;
            }
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = (String) titleField.get();
            } else {
                title = null;
            }
            // The back action depends only on the model. A title change alone (bit 1) leaves the
            // action untouched, and a null model yields a null action.
            if ((dirtyFlags2 & 12) == 0 || enlightenmentViewModel == null) {
                delegatingAction = null;
            } else {
                delegatingAction = new DelegatingAction(enlightenmentViewModel, 1);
            }
        } else {
            delegatingAction = null;
            title = null;
        }
        if ((13 & dirtyFlags2) != 0) {
            this.toolbarBinding.setTitle(title);
        }
        if ((12 & dirtyFlags2) != 0) {
            this.toolbarBinding.setOnBackListener(delegatingAction);
        }
        // Bit 8 alone triggers one-time setup: toolbar level 1, JavaScript enabled, then
        // configureWebView. checkNotNullParameter throws if webView is null.
        if ((dirtyFlags2 & 8) != 0) {
            this.toolbarBinding.setLevel(1);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.webView, "webView");
            this.webView.getSettings().setJavaScriptEnabled(true);
            BindingAdapters.configureWebView(this.webView);
        }
        // The toolbar's bindings run last, so the title and back action set above apply in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 25 is accepted. It sets bit 4, so the title and the back action are
        // both rebuilt.
        if (25 != variableId) {
            return false;
        }
        this.viewModel = (EnlightenmentViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        // The toolbar include sits under root slot 0 and occupies slot 2 of the mapped array.
        layouts.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{2}, new int[]{2131558596});
    }
}
