/*
 * Binds a card whose details container and divider show or hide, whose title text is set, and
 * whose action button is enabled or disabled, all from three LiveData values of the bound
 * CardModel. Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the same lock and re-reads only the
 * values whose bits are set. Bit 1 is the visibility LiveData, 2 the enabled LiveData, 4 the text
 * LiveData, 8 the model itself and 16 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import evnevo.CardModel;
import app.extensions.ViewBindingAdapters;

public final class CardActionBinding extends ActionBindingBase {

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 16, which
     * every mask in executeBindings contains, so the first pass refreshes everything.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    public CardActionBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's five views: index 0 is the root CardView, 1 to 3 are the container,
        // title and divider, and 4 is the button handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    // The bound views are mapped once and shared by the super call and the body.
    private CardActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[4]);
        ((CardView) bindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.container = linearLayout;
        linearLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[2];
        this.titleText = appCompatTextView;
        appCompatTextView.setTag(null);
        View view2 = (View) bindings[3];
        this.divider = view2;
        view2.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        // Runs after every view field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override // app.binding.ActionBindingBase
    public final void setCardModel(@Nullable CardModel cardModel) {
        this.cardModel = cardModel;
        synchronized (this) {
            // Bit 8 falls inside masks 25, 26 and 28, so a new model makes all three values be
            // re-read and their observers re-registered.
            this.dirtyFlags |= 8;
        }
        // 25 is the same variable id that setVariable accepts.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Handles a change from local slot 0, the details-visibility LiveData. Only field id 0 counts;
     * any other id returns false and sets no bit.
     */
    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles local slot 1, the action-enabled LiveData, by marking bit 2 in the same way.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        // Reading and clearing the flags in one block means a change that arrives later in this
        // method sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardModel cardModel = this.cardModel;
        boolean detailsVisible = false;
        boolean actionEnabled = false;
        String detailsText = null;
        // 31 covers all five bits, and each nested mask is 8 plus 16 plus one LiveData bit. For
        // example, a text-only change sets 4, so only the 28 branch runs and the visibility and
        // enabled state keep their values.
        if ((flags & 31) != 0) {
            if ((flags & 25) != 0) {
                androidx.lifecycle.LiveData visibleData = cardModel != null ? cardModel.detailsVisible : null;
                // Registering under slot 0 routes this LiveData's changes back through
                // onFieldChange with localFieldId 0. A null model or a null value unboxes to
                // false, which hides the container and divider.
                updateLiveDataRegistration(0, visibleData);
                detailsVisible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
            }
            if ((flags & 26) != 0) {
                androidx.lifecycle.LiveData enabledData = cardModel != null ? cardModel.actionEnabled : null;
                updateLiveDataRegistration(1, enabledData);
                actionEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            }
            if ((flags & 28) != 0) {
                androidx.lifecycle.LiveData textData = cardModel != null ? cardModel.detailsText : null;
                updateLiveDataRegistration(2, textData);
                if (textData != null) {
                    detailsText = (String) textData.getValue();
                }
            }
        }
        if ((flags & 25) != 0) {
            // The container and divider share one flag, so they are shown or hidden together.
            ViewBindingAdapters.setVisible(this.container, detailsVisible);
            ViewBindingAdapters.setVisible(this.divider, detailsVisible);
        }
        if ((flags & 28) != 0) {
            TextBindingAdapters.setText(this.titleText, detailsText);
        }
        if ((flags & 26) != 0) {
            this.actionButton.setEnabled(actionEnabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onLoadingChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onTitleChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 25 is accepted, and the value is cast to CardModel, so a value of another type
        // throws ClassCastException.
        if (25 != variableId) {
            return false;
        }
        setCardModel((CardModel) value);
        return true;
    }
}
