/*
 * Binds a layout of a linear root, a button and a text label to two variables kept in the base
 * class: a Boolean flag and a String text. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings copies and clears the bits under the object lock, then
 * updates only the views whose bits were set. The flag drives the root's visibility in reverse,
 * and the text goes to the label.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;

public final class ButtonPanelBinding extends TextStateBaseBinding {

    /**
     * Maps view resource ids to slots of the array that mapBindings fills, so the constructor can
     * read views by index.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Dirty bits: 0x1 is the flag, 0x2 the text and 0x4 a full refresh. Starting at -1 keeps every
     * bit set until the first executeBindings.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362326, 2);
        sViewsWithIds.put(2131362936, 3);
        sViewsWithIds.put(2131362761, 4);
    }

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        // Slot 4 holds the button and slot 1 the label; slot 0 is the root.
        super(bindingComponent, view, (AppCompatButton) map[4], (AppCompatTextView) map[1]);

        rootLayout = (LinearLayout) map[0];
        rootLayout.setTag(null);
        label.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because executeBindings tests masks 5 (0x4|0x1) and 6
            // (0x4|0x2), so a full refresh redoes both visibility and text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 is the flag and id 1 the text. Any other id returns false so the caller knows it
        // was not taken. A value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setFlag((Boolean) variable);
        } else if (1 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock means a setter that runs during this pass sets its bit again
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean isShow = flag;
        String txt = text;

        // evaluate expression
        boolean rootViewVisibility = false;
        if ((dirtyFlags & 5L) != 0) {
            // safeUnbox turns null into false, so the root gets true (shown) for a null or false
            // flag and false only for a true flag; for example, true gives !true, which is false.
            rootViewVisibility = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isShow)));
        }

        if ((dirtyFlags & 5L) != 0) {
            ViewBindingAdapters.setVisible(rootLayout, rootViewVisibility);
        }

        if ((dirtyFlags & 6L) != 0) {
            TextBindingAdapters.setText(label, txt);
        }
    }

    @Override
    public final void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setFlag(Boolean Flag) {
        this.flag = Flag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
