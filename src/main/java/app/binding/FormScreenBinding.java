/*
 * Binds a code-entry screen to an ActivationViewModel: a submit button, an error text, a code
 * input with its layout, a validated phone field, a title text and an included toolbar binding.
 * The binding observes six sources in registration slots 0 to 5: timer text, phone input, a
 * resource string, code input, submit-enabled and can-resend. onFieldChange turns each
 * notification into a dirty bit, and executeBindings copies the bits, re-reads and re-registers
 * only the sources whose masks are hit, and updates the matching views. Two inverse listeners
 * write edited text back into the code input and the timer text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;
import app.ui.common3.ActivationViewModel;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.edittext.ValidationEditText;

import callback.Action;
import navigation.BackListener;
import ui.input.FormField;
import ui.input.ValidatedField;

public final class FormScreenBinding extends FormFieldBaseBinding {

    /**
     * Eleven view slots; the static block records that the root in slot 0 includes the toolbar
     * layout into slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includeLayouts = {"layout_app_toolbar"};
        sIncludes.setIncludes(0, includeLayouts, new int[]{7}, new int[]{2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362298, 8);
        sViewsWithIds.put(2131362297, 9);
        sViewsWithIds.put(2131362239, 10);
    }

    /**
     * Created once per binding and attached to inputEdit and textTitle only when the full-refresh
     * bit 0x200 is set.
     */
    public final InverseBindingListener errorWatcher = new ErrorInputWatcher();
    public final InverseBindingListener titleWatcher = new TitleInputWatcher();

    /**
     * Bits: 0x1 timer text, 0x2 phone input, 0x4 resource string, 0x8 code input, 0x10
     * submit-enabled, 0x20 can-resend, 0x40 view model, 0x80 and 0x100 code input properties 6 and
     * 24, and 0x200 full refresh. The starting value -1 sets them all until the first pass.
     */
    public long dirtyFlags = -1;

    public final AppToolbarBinding toolbarBinding;
    public final AppCompatTextView textTitle;

    public FormScreenBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 11, sIncludes, sViewsWithIds));
    }

    private FormScreenBinding(DataBindingComponent fVar, View view, Object[] map) {
        // Slots 6, 4, 2, 1 and 5 hold the submit button, the error text, the code edit, its layout
        // and the phone field.
        super(fVar, view, (AppCompatButton) map[6], (AppCompatTextView) map[4], (TextInputEditText) map[2],
                (BackgroundTextInputLayout) map[1], (ValidationEditText) map[5]);
        submitButton.setTag(null);
        errorText.setTag(null);
        inputEdit.setTag(null);
        inputLayout.setTag(null);
        validationField.setTag(null);
        toolbarBinding = (AppToolbarBinding) map[7];
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(toolbarBinding);
        ((ConstraintLayout) map[0]).setTag(null);
        textTitle = (AppCompatTextView) map[3];
        textTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar keeps its own mask, so pending work there counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set. Every mask tested in executeBindings includes 0x200, so a full
            // refresh recomputes every value and re-installs the text watchers.
            dirtyFlags = 0x200L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so each case maps one source to its dirty bit. A fieldId of 0 means the
        // whole object changed.
        switch (localFieldId) {
            case 0:
                return markNameDirty(fieldId);
            case 1:
                return markEmailDirty(fieldId);
            case 2:
                return markAvatarDirty(fieldId);
            case 3:
                return markTitleDirty(fieldId);
            case 4:
                return markPhoneDirty(fieldId);
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Used for slot 3, the code input. Field 0 sets 0x8, field 6 sets 0x80 and field 24 sets
     * 0x100; any other field is ignored and returns false.
     */
    public final boolean markTitleDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Used for slot 0, the timer text LiveData; sets 0x1.
     */
    public final boolean markNameDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Used for slot 4, the submit-enabled LiveData; sets 0x10.
     */
    public final boolean markPhoneDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Used for slot 1, the phone input; sets 0x2.
     */
    public final boolean markEmailDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Used for slot 2, the wrapped resource string; sets 0x4.
     */
    public final boolean markAvatarDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 is the view model. Setting it marks 0x40, which every source mask includes, so all
        // sources are re-read and re-registered against the new model.
        if (25 == variableId) {
            layoutBinding = (ActivationViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations only observe when a lifecycle owner is set, so the owner is
        // passed on to the included toolbar as well.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ActivationViewModel viewModel = layoutBinding;
        String screenViewModelTimerTextGet;
        Action viewModelToolbarState;
        boolean isLoading1;
        boolean screenViewModelIsLoadingGetIsLoading1;
        ValidatedField viewModelPhoneInput;
        boolean screenViewModelIsSubmitEnabledGet;
        String formFieldErrorMessageGet1;
        String formFieldGetValueOrEmpty1;
        String resourceProviderGetStringImplGet;

        // evaluate expression
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                LiveData<String> screenViewModelTimerText;
                if (viewModel != null) {
                    screenViewModelTimerText = viewModel.getTimerText();
                } else {
                    screenViewModelTimerText = null;
                }
                // Replaces whatever slot 0 observed with the current LiveData, or drops the
                // observer when it is null.
                updateLiveDataRegistration(0, screenViewModelTimerText);
                if (screenViewModelTimerText != null) {
                    screenViewModelTimerTextGet = screenViewModelTimerText.getValue();
                } else {
                    screenViewModelTimerTextGet = null;
                }
            } else {
                screenViewModelTimerTextGet = null;
            }
            // A new BackListener is built on each pass where 0x240 is hit; it is null when there
            // is no view model.
            viewModelToolbarState = (dirtyFlags & 0x240L) != 0 && viewModel != null ? new BackListener(viewModel, 3) : null;
            if ((dirtyFlags & 0x242L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneInput = viewModel.getPhoneInput();
                } else {
                    viewModelPhoneInput = null;
                }
                updateRegistration(1, viewModelPhoneInput);
            } else {
                viewModelPhoneInput = null;
            }
            if ((dirtyFlags & 0x244L) != 0) {
                androidx.databinding.ObservableField viewModelGetResourceProviderGetStringImpl;
                if (viewModel != null) {
                    // The resource string is wrapped by TextFormatter.toObservableString and
                    // registered in slot 2; without a view model, slot 2 is cleared and the title
                    // gets null.
                    viewModelGetResourceProviderGetStringImpl = TextFormatter.toObservableString(viewModel.getResourceProvider().getString(2132017948));
                } else {
                    viewModelGetResourceProviderGetStringImpl = null;
                }
                updateRegistration(2, viewModelGetResourceProviderGetStringImpl);
                if (viewModelGetResourceProviderGetStringImpl != null) {
                    resourceProviderGetStringImplGet = (String) viewModelGetResourceProviderGetStringImpl.get();
                } else {
                    resourceProviderGetStringImplGet = null;
                }
            } else {
                resourceProviderGetStringImplGet = null;
            }
            // 0x3c8 is the union of the two masks below. For example, a change to property 6
            // (0x80) recomputes only the error message (mask 0x2c8), while property 24 (0x100)
            // recomputes only the value (mask 0x348).
            if ((dirtyFlags & 0x3c8L) != 0) {
                FormField viewModelCodeInput;
                if (viewModel != null) {
                    viewModelCodeInput = viewModel.getCodeInput();
                } else {
                    viewModelCodeInput = null;
                }
                updateRegistration(3, viewModelCodeInput);
                formFieldErrorMessageGet1 = (dirtyFlags & 0x2c8L) != 0 && viewModelCodeInput != null ? viewModelCodeInput.getErrorMessage() : null;
                formFieldGetValueOrEmpty1 = (dirtyFlags & 0x348L) != 0 && viewModelCodeInput != null ? TextFormatter.orEmpty(viewModelCodeInput.getValue()) : null;
            } else {
                formFieldGetValueOrEmpty1 = null;
                formFieldErrorMessageGet1 = null;
            }
            if ((dirtyFlags & 0x250L) != 0) {
                LiveData<Boolean> screenViewModelIsSubmitEnabled;
                if (viewModel != null) {
                    screenViewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
                } else {
                    screenViewModelIsSubmitEnabled = null;
                }
                updateLiveDataRegistration(4, screenViewModelIsSubmitEnabled);
                // safeUnbox maps a missing LiveData or a null value to false, so the submit button
                // is disabled in that case.
                screenViewModelIsSubmitEnabledGet = ViewDataBinding.safeUnbox(screenViewModelIsSubmitEnabled != null ? screenViewModelIsSubmitEnabled.getValue() : null);
            } else {
                screenViewModelIsSubmitEnabledGet = false;
            }
            if ((dirtyFlags & 0x260L) != 0) {
                LiveData<Boolean> screenViewModelIsLoadingGet;
                if (viewModel != null) {
                    screenViewModelIsLoadingGet = viewModel.getCanResend();
                } else {
                    screenViewModelIsLoadingGet = null;
                }
                updateLiveDataRegistration(5, screenViewModelIsLoadingGet);
                // isLoading1 holds the can-resend value and the second flag holds its negation.
                // For example, can-resend true passes true for errorText and false for textTitle;
                // a null value counts as false and gives the reverse.
                isLoading1 = ViewDataBinding.safeUnbox(screenViewModelIsLoadingGet != null ? screenViewModelIsLoadingGet.getValue() : null);
                screenViewModelIsLoadingGetIsLoading1 = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoading1));
            } else {
                isLoading1 = false;
                screenViewModelIsLoadingGetIsLoading1 = false;
            }
        } else {
            isLoading1 = false;
            screenViewModelTimerTextGet = null;
            viewModelToolbarState = null;
            screenViewModelIsSubmitEnabledGet = false;
            viewModelPhoneInput = null;
            resourceProviderGetStringImplGet = null;
            formFieldGetValueOrEmpty1 = null;
            formFieldErrorMessageGet1 = null;
            screenViewModelIsLoadingGetIsLoading1 = false;
        }

        if ((dirtyFlags & 0x250L) != 0) {
            this.submitButton.setEnabled(screenViewModelIsSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            ViewBindingAdapters.setVisible(this.errorText, isLoading1);
            ViewBindingAdapters.setVisible(this.textTitle, screenViewModelIsLoadingGetIsLoading1);
        }
        if ((dirtyFlags & 0x348L) != 0) {
            TextBindingAdapters.setText(this.inputEdit, formFieldGetValueOrEmpty1);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full refresh, so the watchers are added once per invalidateAll rather
            // than on every change.
            ViewBindingAdapters.addTextWatcher(this.inputEdit);
            TextBindingAdapters.setTextWatcher(this.inputEdit, null, this.errorWatcher);
            TextBindingAdapters.setTextWatcher(this.textTitle, null, this.titleWatcher);
        }
        if ((dirtyFlags & 0x2c8L) != 0) {
            ViewBindingAdapters.setErrorText(this.inputLayout, formFieldErrorMessageGet1);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            ViewBindingAdapters.setValidatedField(this.validationField, viewModelPhoneInput);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.toolbarBinding.setOnBackListener(viewModelToolbarState);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            this.toolbarBinding.setTitle(resourceProviderGetStringImplGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // textTitle shows the timer text, and titleWatcher writes edits of it back into the
            // same LiveData.
            TextBindingAdapters.setText(this.textTitle, screenViewModelTimerTextGet);
        }
        // Runs the toolbar's pending bindings after its title and back listener were set above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // Inverse binding: pushes the edited code text back into the view model.
    private class ErrorInputWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            // If the view model or its code input is null, the edited text is dropped.
            String textString = TextBindingAdapters.getTextString(inputEdit);
            ActivationViewModel viewModel = layoutBinding;
            if (viewModel != null) {
                FormField formField = viewModel.getCodeInput();
                if (formField != null) {
                    formField.setValue(textString);
                }
            }
        }
    }

    // Inverse binding: pushes the title text back into the view model's timer text.
    private class TitleInputWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            String textString = TextBindingAdapters.getTextString(textTitle);
            ActivationViewModel viewModel = layoutBinding;
            if (viewModel != null) {
                // Same null rule; MutableLiveData.setValue must be called on the main thread.
                MutableLiveData<String> timerText = viewModel.getTimerText();
                if (timerText != null) {
                    timerText.setValue(textString);
                }
            }
        }
    }
}
