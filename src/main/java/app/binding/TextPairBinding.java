/*
 * Shows a TitleModel in two text views: titleResId printed as a number in the first and title in
 * the second. setVariable with id 8 stores the model and sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings refreshes both views when either bit is set. Nothing is observed, so later edits
 * to the model's fields appear only after another setVariable or invalidateAll.
 */
package app.binding;

import adapters.TextBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.TitleModel;

public final class TextPairBinding extends ItemBindingBase {
    public long mDirtyFlags;

    public final AppCompatTextView titleTextView;
    public final AppCompatTextView titleTextView2;

    public TextPairBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root,
                3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private TextPairBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(_bindingComponent, _root, 0
                );
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleTextView = (AppCompatTextView) bindings[1];
        this.titleTextView.setTag((Object) null);
        this.titleTextView2 = (AppCompatTextView) bindings[2];
        this.titleTextView2.setTag((Object) null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean _setVarCondition = false;
        // Only variable id 8 is accepted. For any other id it returns false and changes nothing.
        if (8 == variableId) {
            this.viewModel = (TitleModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
            _setVarCondition =  true;
        }
        return  _setVarCondition;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TitleModel viewModel = this.viewModel;
        String titleTextFunction = null;
        int orderingStateList = 0;
        // Both model fields are read only when a model is present. A null model leaves a null
        // title and a titleResId of 0.
        if ((mDirtyFlags & 3L) != 0L && viewModel != null) {
            titleTextFunction = viewModel.title;
            orderingStateList = viewModel.titleResId;
        }

        if ((mDirtyFlags & 3L) != 0L) {
            // The resource id is printed as decimal digits and not resolved to a string, so a null
            // model shows "0".
            this.titleTextView.setText(String.valueOf(orderingStateList));
            TextBindingAdapters.setText(this.titleTextView2, titleTextFunction);
        }

    }
}
