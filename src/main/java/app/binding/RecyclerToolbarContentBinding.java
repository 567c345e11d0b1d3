/*
 * Binds an announcement list screen: it sets a vertical divider on the list and pushes a title and
 * a back listener into an included toolbar binding. The view model arrives through setVariable
 * (bit 4), and invalidateAll sets bit 8 and also invalidates the toolbar. The toolbar binding's
 * own changes come in as field 0 (bit 1) and the title observable as field 1 (bit 2). Each
 * executeBindings pass ends by running the toolbar's pending bindings, so values set on it show in
 * the same pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import announcement.AnnouncementListViewModel;
import announcement.RetryCallback;
import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;
import app.extensions.GenericExtensionsKt;
import app.extensions.ViewBindingAdapters;

public final class RecyclerToolbarContentBinding extends RecyclerToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = iVar;
        // The toolbar layout is included at index 0 of the root and lands in binding slot 2, out
        // of the 3 slots this layout maps.
        iVar.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{2}, new int[]{2131558596});
    }

    /**
     * A toolbar change with change id 0 marks bit 1. No step reads bit 1, but executeBindingsOn at
     * the end of each pass still flushes the toolbar.
     */
    public final boolean onChangeToolbarBinding(int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        String str;
        long j10;
        RetryCallback retryCallback = null;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AnnouncementListViewModel announcementListViewModel = this.mViewModel;
        // Mask 14 = 8|4|2, so a new model, a full invalidation or a title change re-derives the
        // title. Mask 12 = 8|4 limits the back listener to model changes and invalidation, and bit
        // 8 alone applies the divider. For example, flags of 2 give 2 & 12 = 0, so only the title
        // is pushed again.
        long j11 = j10 & 14;
        if (j11 != 0) {
            if ((j10 & 12) != 0 && announcementListViewModel != null) {
                // The view model's retry callback becomes the toolbar's back listener; without a
                // model it stays null.
                retryCallback = announcementListViewModel.getRetryCallback();
            }
            // The title is wrapped in a new observable on every binding pass
            ObservableField titleText;
            if (announcementListViewModel != null) {
                titleText = GenericExtensionsKt.toObservableString(announcementListViewModel.getResourceProvider().getString(2132017262));
            } else {
                titleText = null;
            }
            // Registering the new observable under field 1 replaces whatever that slot observed in
            // the previous pass.
            updateRegistration(1, titleText);
            str = titleText != null ? (String) titleText.get() : null;
        } else {
            str = null;
        }
        if ((j10 & 8) != 0) {
            ViewBindingAdapters.setVerticalDivider(this.recyclerView, 2131231022);
        }
        if ((12 & j10) != 0) {
            this.toolbarBinding.setOnBackListener(retryCallback);
        }
        if (j11 != 0) {
            this.toolbarBinding.setTitle(str);
        }
        // Runs even when no bit is set, so the toolbar's own pending changes are still applied.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidating the toolbar as well makes a full rebind cover its views.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override // ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        if (i10 != 0) {
            boolean z = false;
            if (i10 != 1) {
                return false;
            }
            if (i11 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        // Field 0 is the included toolbar binding, so its changes are handled by
        // onChangeToolbarBinding.
        return onChangeToolbarBinding(i11);
    }

    @Override // ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        if (25 == i10) {
            this.mViewModel = (AnnouncementListViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        }
        return false;
    }

    public RecyclerToolbarContentBinding(Object obj, View view, AwareRecyclerView awareRecyclerView, AppToolbarBinding appToolbarBinding) {
        super(obj, view, awareRecyclerView, appToolbarBinding);
    }
}
