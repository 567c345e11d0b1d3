/*
 * Passes three listeners to a SearchToolbar. Each setter stores its listener, sets its own dirty
 * bit and requests a rebind. executeBindings then applies only the listeners whose own bit, or the
 * full-invalidate bit, is set.
 */
package app.binding;

import android.view.View;

import callback.Action;
import callback.CancelListener;

import com.lorvonix.widget.toolbar.SearchToolbar;

public final class SearchToolbarBindingImpl extends SearchToolbarBinding {

    /**
     * Bits: 0x1 back, 0x2 search, 0x4 cancel, 0x8 full invalidate. It starts at 0 and the
     * constructor does not invalidate, so nothing is pending until a setter or invalidateAll runs.
     */
    public long dirtyFlags;

    public SearchToolbarBindingImpl(Object bindingComponent, View root
, SearchToolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable ids 4, 13 and 5 map to the back, search and cancel listeners, and any other id
        // returns false. Each setter notifies the same id it is reached through.
        if (4 == variableId) {
            this.setBackListener((Action) variable);
        }
        else if (13 == variableId) {
            this.setSearchListener((SearchToolbar.SearchListener) variable);
        }
        else {
            if (5 != variableId) {
                return false;
            }
            this.setCancelListener((CancelListener) variable);
        }
        return true;
    }

    @Override
    public final void setBackListener(Action BackListener) {
        this.backListener = BackListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setCancelListener(CancelListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setSearchListener(SearchToolbar.SearchListener SearchListener) {
        this.searchListener = SearchListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Action backListener = this.backListener;
        SearchToolbar.SearchListener searchListener = this.searchListener;
        CancelListener cancelListener = this.cancelListener;
        // Each mask pairs one listener bit with 0x8. Example: after only setSearchListener the
        // flags are 0x2; 0x2 & 0xa is nonzero while 0x2 & 0x9 and 0x2 & 0xc are zero, so only
        // setOnSearchListener runs.
        long searchDirty = dirtyFlags & 0xaL;
        long cancelDirty = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0x9L) != 0L) {
            this.toolbar.setOnBackListener(backListener);
        }
        if (searchDirty != 0L) {
            this.toolbar.setOnSearchListener(searchListener);
        }
        if (cancelDirty != 0L) {
            this.toolbar.setOnCancelButtonListener(cancelListener);
        }
    }
}
