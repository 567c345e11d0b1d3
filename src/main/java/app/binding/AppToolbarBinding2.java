/*
 * Pushes three toolbar settings from binding variables into an AppToolbar: the back listener, the
 * title, and a level that becomes the close type. Each setter stores its value, sets its own dirty
 * bit and schedules a rebind. executeBindings then calls only those toolbar setters whose bit, or
 * the full-rebind bit 0x8, is set.
 */
package app.binding;

import android.view.View;

import com.lorvonix.widget.toolbar.AppToolbar;

import callback.Action;

public final class AppToolbarBinding2 extends AppToolbarBinding {

    public AppToolbarBinding2(Object bindingComponent, View root, AppToolbar toolbar) {
        // There is no invalidateAll here, and mDirtyFlags starts at 0. The toolbar therefore
        // receives nothing until a setter or invalidateAll marks it dirty.
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full rebind and is part of every mask in executeBindings. Bits
                // 0x1, 0x2 and 0x4 belong to the back listener, the title and the level.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
        boolean variableSet = true;
        // Variable ids 4, 21 and 23 go to the typed setters. Any other id returns false without
        // touching any state.
        if (4 == variableId) {
            setOnBackListener((callback.Action) variable);
        }
        else if (21 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setLevel((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOnBackListener(@androidx.annotation.Nullable callback.Action OnBackListener) {
        this.onBackListener = OnBackListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setLevel(@androidx.annotation.Nullable java.lang.Integer Level) {
        this.level = Level;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        callback.Action onBackListener = this.onBackListener;
        java.lang.String title = this.title;
        java.lang.Integer level = this.level;
        boolean levelIsNull = false;
        int closeType = 0;

        if ((dirtyFlags & 0xcL) != 0) {
            levelIsNull = (level) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(levelIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // For example, a level of 3 gives close type 3. The level is unboxed only when it is not
        // null, so a null level cannot throw here.
        if ((dirtyFlags & 0xcL) != 0) {
            // without a level the close type falls back to 1
            closeType = levelIsNull ? 1 : level.intValue();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This runs when the back-listener bit or the full-rebind bit is set. A null listener
            // is handed to the toolbar as it is.
            this.toolbar.setOnBackListener(onBackListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setCloseType(closeType);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
