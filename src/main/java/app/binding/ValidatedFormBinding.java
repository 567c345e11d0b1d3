/*
 * Binds a change-password form. The view model's two validated password fields, its submit-enabled
 * LiveData, a title observable and a back callback drive two validation inputs, the submit button
 * and an included toolbar binding. Observer callbacks and setVariable OR bits into dirtyFlags and
 * request a rebind; executeBindings takes and clears them under the lock, re-reads only the
 * sources whose bits are set, and then runs the toolbar's pending bindings. The submit button's
 * listener is a ClickHandler created with this binding as its callback, and onClick asks the view
 * model to change the password. Bits 1, 2, 4 and 8 are observable slots 0 to 3, bit 16 the view
 * model and bit 32 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import callback.Action;
import app.account.changepassword.ChangePasswordViewModel;

import com.lorvonix.widget.edittext.ValidationEditText;

import ui.input.ValidatedField;
import ui.input.ValidatedInputField;

public final class ValidatedFormBinding extends AuthFormBindingBase implements ClickHandler.ClickCallback {

    /**
     * Describes the single include: the toolbar layout's binding lands at index 4 of the five
     * mapped bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public long dirtyFlags = -1L;
    public final AppToolbarBinding appToolbar;
    public final ClickHandler toolbarCallback;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{4}, new int[]{2131558596});
    }

    public ValidatedFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, (SparseIntArray) null));
    }

    // The bound views are mapped once and shared by the super call and the body.
    private ValidatedFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 3 is the submit button, and indexes 2 and 1 are the two validation inputs, in that
        // order, for the superclass constructor.
        super(bindingComponent, view, (AppCompatButton) bindings[3], (ValidationEditText) bindings[2], (ValidationEditText) bindings[1]);
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        AppToolbarBinding appToolbarBinding = (AppToolbarBinding) bindings[4];
        this.appToolbar = appToolbarBinding;
        setContainedBinding(appToolbarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // onClick below ignores its source id, so the 1 has no effect on what it does.
        this.toolbarCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // app.callback.ClickHandler.ClickCallback
    public final void onClick(View view, int sourceId) {
        ChangePasswordViewModel signInViewModel = this.loginViewModel;
        // Does nothing while no view model is bound.
        if (signInViewModel != null) {
            signInViewModel.changePassword();
        }
    }

    /**
     * Handles slot 0, the current-password field, marking bit 1.
     */
    public final boolean onStateChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 2, the title observable, marking bit 4.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 1, the submit-enabled LiveData, marking bit 2.
     */
    public final boolean onActionChanged(int fieldId) {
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
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChangePasswordViewModel signInViewModel = this.loginViewModel;
        boolean submitEnabled = false;
        ValidatedInputField currentPassword;
        Action retryCallback;
        ValidatedField newPassword;
        String title;
        // Each inner mask is 16 plus 32 plus one slot bit: 49 for the current password, 50 for
        // submit-enabled, 52 for the title and 56 for the new password. 48, reached only by a new
        // view model or full invalidation, covers the back callback, which is not observed.
        if ((flags & 63) != 0) {
            if ((flags & 49) != 0) {
                if (signInViewModel != null) {
                    currentPassword = signInViewModel.currentPassword;
                } else {
                    currentPassword = null;
                }
                // Registering under slot 0 routes the field's changes back through onFieldChange
                // with localFieldId 0.
                updateRegistration(0, currentPassword);
            } else {
                currentPassword = null;
            }
            retryCallback = ((flags & 48) != 0 && signInViewModel != null) ? signInViewModel.validationCallback : null;
            if ((flags & 50) != 0) {
                androidx.lifecycle.LiveData submitEnabledData = signInViewModel != null ? signInViewModel.submitEnabledLiveData : null;
                updateLiveDataRegistration(1, submitEnabledData);
                // A missing model or a null value unboxes to false, which disables the submit
                // button.
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
            }
            if ((flags & 52) != 0) {
                androidx.databinding.ObservableField titleField;
                if (signInViewModel != null) {
                    // Each time bit 4, 16 or 32 is set, a new observable is built from a string
                    // resource and registered in slot 2 in place of the previous one. The title is
                    // that observable's current value.
                    titleField = TextFormatter.toObservable(signInViewModel.resourceProvider.getString(2132017326));
                } else {
                    titleField = null;
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((flags & 56) != 0) {
                if (signInViewModel != null) {
                    newPassword = signInViewModel.newPassword;
                } else {
                    newPassword = null;
                }
                updateRegistration(3, newPassword);
            } else {
                newPassword = null;
            }
        } else {
            title = null;
            currentPassword = null;
            retryCallback = null;
            newPassword = null;
        }
        if ((flags & 50) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((flags & 32) != 0) {
            // Attached only on full invalidation, because bit 32 is set only by invalidateAll;
            // setters and observers never set it.
            this.submitButton.setOnClickListener(this.toolbarCallback);
        }
        if ((flags & 56) != 0) {
            // The new-password field drives firstInput and the current-password field drives
            // secondInput.
            ViewBindingAdapters.setValidationViewModel(this.firstInput, newPassword);
        }
        if ((flags & 49) != 0) {
            ViewBindingAdapters.setValidationViewModel(this.secondInput, currentPassword);
        }
        if ((flags & 48) != 0) {
            // Receives the view model's validationCallback, or null when no model is bound.
            this.appToolbar.setOnBackListener(retryCallback);
        }
        if ((flags & 52) != 0) {
            this.appToolbar.setTitle(title);
        }
        // Runs on every pass so the toolbar's pending title and back-listener changes are applied
        // together with this binding's.
        ViewDataBinding.executeBindingsOn(this.appToolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the toolbar has unapplied changes.
        return this.appToolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // Invalidates the toolbar as well, so a full rebind refreshes both bindings.
        this.appToolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 go to the helpers, slot 3 (the new-password field) is handled inline with
        // bit 8, and any other slot returns false.
        if (localFieldId == 0) {
            return onStateChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onActionChanged(fieldId);
        }
        if (localFieldId == 2) {
            return onTitleChanged(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's LiveData observation follows the same lifecycle.
        this.appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 25 is accepted. The value is stored as the view model, and bit 16 makes every
        // source be re-read on the next pass.
        if (25 != variableId) {
            return false;
        }
        this.loginViewModel = (ChangePasswordViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }
}
