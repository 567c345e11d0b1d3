/*
 * Data-binding class that shows or hides its root layout from a Boolean selection and gives its
 * RecyclerView a vertical divider. setSelected stores the value and sets bit 1, and invalidateAll
 * sets bit 2. executeBindings applies the visibility for either bit, but adds the divider only for
 * bit 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import common.BindingAdapters;

public final class SelectableListBinding extends SelectableBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * The -1 start value lasts only until the constructor's invalidateAll sets the field to 2.
     */
    public long dirtyFlags = -1;

    public SelectableListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: slot 0 is the root layout, slot 1 the RecyclerView, and
        // slot 2 the text view listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private SelectableListBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (RecyclerView) objs[1]);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objs[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        boolean flag;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool2 = this.mSelected;
        if ((dirtyFlags2 & 3) != 0) {
            // safeUnbox turns a null selection into false, so an unset value hides the layout.
            flag = ViewDataBinding.safeUnbox(bool2);
        } else {
            flag = false;
        }
        if ((dirtyFlags2 & 3) != 0) {
            BindingAdapters.visible(this.rootLayout, flag);
        }
        if ((dirtyFlags2 & 2) != 0) {
            // The divider is added only on a full rebind, so a later setSelected call does not add
            // it again.
            BindingAdapters.verticalDivider(this.recyclerView, 2131231022);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 is accepted. It is routed through setSelected so that the dirty bit
        // and the change notification are handled in one place.
        if (26 != variableId) {
            return false;
        }
        setSelected((Boolean) variable);
        return true;
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    static {
        viewIds.put(2131362919, 2);
    }
}
