/*
 * Binds a ForgotPasswordViewModel to a form with an included toolbar, a text input layout, its
 * edit text and a submit button. Text flows both ways: executeBindings copies the phone field's
 * value into the edit text, and mCallback copies typed text back into the phone field. Three
 * observables are registered: the title in slot 0, the phone FormField in slot 1 and the loading
 * flag in slot 2. Each setter or observed change sets a dirty bit that executeBindings clears and
 * acts on. The nested toolbar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.TextBindingAdapters;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import ui.forgotpassword.ForgotPasswordDismissListener;
import ui.forgotpassword.ForgotPasswordViewModel;
import ui.input.FormField;

public final class TextFieldFormBinding2 extends InputFormBinding {
    // The toolbar is an included layout at binding index 4
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = {"layout_app_toolbar"};
        // The include sits under the root view at index 0 and its binding lands in slot 4; the int
        // arrays hold that slot and the included layout's resource ID.
        sIncludes.setIncludes(0, layouts, new int[]{4}, new int[]{2131558596});
        sViewsWithIds = new SparseIntArray();
        // Three views in slots 5 to 7 are located by resource ID and are not kept as fields.
        sViewsWithIds.put(2131362298, 5);
        sViewsWithIds.put(2131362297, 6);
        sViewsWithIds.put(2131362951, 7);
    }

    public final AppToolbarBinding mLayoutToolbar;

    // Pushes text typed into the input field back to the phone field
    public final InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the edit text's current text; nothing is written when either the view model or
            // its phone field is null.
            InputFormBinding binding = TextFieldFormBinding2.this;

            String inputFieldTextString = TextBindingAdapters.getText(binding.inputField);

            ForgotPasswordViewModel viewModel = binding.viewModel;

            if (viewModel != null) {
                FormField phoneField = viewModel.getPhoneField();

                if (phoneField != null) {
                    phoneField.setValue(inputFieldTextString);
                }
            }
        }
    };

    // Bits of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the title, slot 1 the phone field and slot 2 the loading flag; a change on
        // slot 2 counts only when field ID 0 reports the whole object changed.
        switch (i) {
            case 0:
                return onChangeTitle(i2);
            case 1:
                return onChangeViewModel(i2);
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    public TextFieldFormBinding2(DataBindingComponent fVar, View view) {
        // Eight slots: root 0, input layout 1, edit text 2, submit button 3, toolbar binding 4 and
        // the three ID-located views 5 to 7.
        this(fVar, view, mapBindings(fVar, view, 8, sIncludes, sViewsWithIds));
    }

    private TextFieldFormBinding2(DataBindingComponent fVar, View view, Object[] bindings) {
        super(fVar, view, (AppCompatButton) bindings[3], (TextInputEditText) bindings[2], (BackgroundTextInputLayout) bindings[1]);
        this.inputField.setTag((Object) null);
        this.inputLayout.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        AppToolbarBinding appToolbarBinding = (AppToolbarBinding) bindings[4];
        this.mLayoutToolbar = appToolbarBinding;
        // Registering the toolbar as a contained binding links it to this binding as its parent.
        setContainedBinding(appToolbarBinding);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is the full-refresh bit, and the toolbar is invalidated too so both redraw
            // completely.
            this.mDirtyFlags = 64;
        }
        this.mLayoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding's own mask is clear.
        return this.mLayoutToolbar.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mLayoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeTitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 1, which executeBindings registers to the phone FormField: field ID 0 sets bit
     * 2, property 6 sets bit 16 and property 24 sets bit 32, and other property IDs are ignored.
     */
    public final boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i != 24) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (25 != i) {
            return false;
        }
        // Bit 8 marks a new view model; every mask tested in executeBindings except 64 alone
        // includes it.
        this.viewModel = (ForgotPasswordViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j2;
        ForgotPasswordDismissListener forgotPasswordDismissListener;
        String title;
        String text;
        boolean z;
        String errorMessage;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgotPasswordViewModel forgotPasswordViewModel = this.viewModel;
        // 127 covers all seven bits. Example: property 6 on the phone field sets bit 16, which
        // passes the 122 and 90 masks but not 106, so only the error message is re-read and
        // applied.
        if ((127 & j2) != 0) {
            if ((j2 & 72) == 0 || forgotPasswordViewModel == null) {
                forgotPasswordDismissListener = null;
            } else {
                forgotPasswordDismissListener = forgotPasswordViewModel.getDismissListener();
            }
            if ((j2 & 73) != 0) {
                ObservableField titleField = forgotPasswordViewModel != null
                        ? TextFormatter.toObservable(forgotPasswordViewModel.getResourceProvider().getString(2132017944)) : null;
                // Each pass builds a fresh ObservableField for the title and re-registers slot 0
                // on it; a null view model leaves the slot registered to null.
                updateRegistration(0, titleField);
                title = titleField != null ? (String) titleField.get() : null;
            } else {
                title = null;
            }
            if ((j2 & 122) != 0) {
                FormField phoneField = forgotPasswordViewModel != null ? forgotPasswordViewModel.getPhoneField() : null;
                // The phone field is re-registered in slot 1 whenever any of its bits or the view
                // model changes, so its property callbacks keep reaching onChangeViewModel.
                updateRegistration(1, phoneField);
                if ((j2 & 90) == 0 || phoneField == null) {
                    errorMessage = null;
                } else {
                    errorMessage = phoneField.getErrorMessage();
                }
                if ((j2 & 106) == 0 || phoneField == null) {
                    text = null;
                } else {
                    text = TextFormatter.orEmpty(phoneField.getValue());
                }
            } else {
                errorMessage = null;
                text = null;
            }
            if ((j2 & 76) != 0) {
                // With a null view model or a null flag, the value falls back to false.
                ObservableBoolean isLoading = forgotPasswordViewModel != null ? forgotPasswordViewModel.isLoading() : null;
                updateRegistration(2, isLoading);
                z = isLoading != null ? isLoading.get() : false;
            } else {
                z = false;
            }
        } else {
            errorMessage = null;
            forgotPasswordDismissListener = null;
            title = null;
            z = false;
            text = null;
        }
        if ((j2 & 76) != 0) {
            this.submitButton.setEnabled(z);
        }
        if ((72 & j2) != 0) {
            this.mLayoutToolbar.setOnBackListener(forgotPasswordDismissListener);
        }
        if ((j2 & 73) != 0) {
            this.mLayoutToolbar.setTitle(title);
        }
        if ((j2 & 106) != 0) {
            TextBindingAdapters.setText(this.inputField, text);
        }
        // Only a full refresh runs the field setup and attaches mCallback as the inverse listener,
        // so this happens on the first pass and after each invalidateAll.
        if ((64 & j2) != 0) {
            ViewBindingAdapters.setupTextField(this.inputField);
            TextBindingAdapters.setTextWithListener(this.inputField, null, this.mCallback);
        }
        if ((j2 & 90) != 0) {
            ViewBindingAdapters.setError(this.inputLayout, errorMessage);
        }
        // Runs the toolbar's pending bindings after its title and back listener were set above, so
        // the toolbar updates in this same pass.
        executeBindingsOn(this.mLayoutToolbar);
    }
}
