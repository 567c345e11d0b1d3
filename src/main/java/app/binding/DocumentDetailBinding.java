/*
 * Binds a document-info screen to DocumentInfoViewModel. The detail LiveData supplies the button
 * text and its visibility, the caption, the image URL and the subtitle, while an included app
 * toolbar gets a back callback and a fixed level of 1. A new view model, a detail update and a
 * full invalidate each set their own dirty bit. executeBindings reads the view model, re-registers
 * the detail LiveData, writes the views, configures the toolbar and then runs the toolbar's
 * pending bindings. The toolbar binding shares this binding's lifecycle owner, and its pending
 * state counts as this binding's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks2.DocumentInfoViewModel;
import app.callbacks2.RefreshCallback;

import com.lorvonix.domain.model.uimodel.ApplicationDocumentDetailUIModel;

public final class DocumentDetailBinding extends ActionButtonBaseBinding {

    /**
     * There are eight binding slots. Index 0 is the root layout, 1 to 4 are bound views, 5 is the
     * included toolbar, and 6 and 7 are views found only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"layout_app_toolbar"};
        sIncludes.setIncludes(0
            , layouts, new int[] {5}, new int[] {com.lorvonix.R.layout.layout_app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvonix.R.id.buttonContainer, 6);
        sViewsWithIds.put(com.lorvonix.R.id.hintText, 7);
    }
    // views
    public final AppToolbarBinding mboundView1;

    public DocumentDetailBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DocumentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.actionButton.setTag(null);
        this.captionView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView1 = (AppToolbarBinding) bindings[5];
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView1);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full rebind, 0x2 a new view model, and 0x1 a change in the detail
                // LiveData.
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated too, so a full rebind also refreshes everything the
        // toolbar shows.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work keeps this binding reported as pending, even when its own
        // flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted. The new view model marks bit 0x2, which recreates the back
        // callback and re-reads the detail.
        if (25 == variableId) {
            this.viewModel = (DocumentInfoViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, the detail LiveData, is the only registered observable. A value change (field id
        // 0) sets bit 0x1, which refreshes the views but not the back callback.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData viewModelDetail = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentInfoViewModel viewModel = this.viewModel;
        boolean viewModelDetailGetValueIsShowButtonText = false;
        java.lang.String viewModelDetailGetValueButtonText = null;
        java.lang.String viewModelDetailGetValueImageUrl = null;
        java.lang.String viewModelDetailGetValueDetail = null;
        java.lang.String viewModelDetailGetValueTitle = null;
        RefreshCallback viewModelOnBackPressCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData viewModelDetail = null;
            if (viewModel != null) {
                viewModelDetail = viewModel.detail;
            }

            // Moves the slot-0 observer to the current detail LiveData, or drops it when there is
            // none. Later value changes then arrive through onFieldChange.
            updateLiveDataRegistration(0, viewModelDetail);

            ApplicationDocumentDetailUIModel viewModelDetailGetValue = null;
            if (viewModelDetail != null) {
                viewModelDetailGetValue = (ApplicationDocumentDetailUIModel) viewModelDetail.getValue();
            }

            if (viewModelDetailGetValue != null) {
                viewModelDetailGetValueButtonText = viewModelDetailGetValue.getButtonText();
                viewModelDetailGetValueImageUrl = viewModelDetailGetValue.getImageUrl();
                viewModelDetailGetValueIsShowButtonText = viewModelDetailGetValue.getShowButtonText();
                viewModelDetailGetValueDetail = viewModelDetailGetValue.getDetail();
                viewModelDetailGetValueTitle = viewModelDetailGetValue.getTitle();
            }

            // A new callback is built only on a view-model change or a full rebind. When only the
            // detail changes, the toolbar keeps its existing listener.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelOnBackPressCallback = new RefreshCallback(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            adapters.TextBindingAdapters.setText(this.actionButton, viewModelDetailGetValueButtonText);
            app.extensions.ViewBindingAdapters.setVisible(this.actionButton, viewModelDetailGetValueIsShowButtonText);
            adapters.TextBindingAdapters.setText(this.captionView, viewModelDetailGetValueDetail);
            app.extensions.ViewBindingAdapters.showImageOrHide(this.iconView, viewModelDetailGetValueImageUrl);
            adapters.TextBindingAdapters.setText(this.subtitleView, viewModelDetailGetValueTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnBackListener(viewModelOnBackPressCallback);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The level is a constant, so it is set only on a full rebind.
            this.mboundView1.setLevel(1);
        }
        // The toolbar's bindings run after its setters above, so the new listener and level reach
        // the toolbar view in this same pass.
        executeBindingsOn(mboundView1);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
