/*
 * Binds a login form with an included toolbar to a LoginViewModel: email and password fields with
 * error text, a remember-me check box, a span text, and submit and cancel buttons. Observable
 * changes set bits in mDirtyFlags. executeBindings re-reads only the values under the set bits,
 * pushes them to the views, and then runs the toolbar's own bindings. Edits flow back into the
 * model's FormFields and rememberMe through the two InverseBindingListeners and the check-box
 * callback. Bit layout: 0x1 input enabled, 0x2 password, 0x4 email, 0x8 remember-me, 0x10 loading,
 * 0x20 view model, 0x40/0x80 password error/value, 0x100/0x200 email error/value, 0x400 full
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.TextBindingAdapters;
import ui.input.FormField;
import ui.input.ResourceBackedField;
import listener.CheckedChangeListener;
import app.login.LoginViewModel;
import app.span.ClickSpanListener;
import app.extensions.ViewBindingAdapters;
import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.textview.SpannableTextView;

public final class FormWithToolbarBinding extends FormBindingBase implements CheckedChangeListener.Listener {

    /**
     * Describes the toolbar include nested in the root at binding index 10. ID-only views that are
     * not exposed as fields take indices 11 to 13, for 14 slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * The included toolbar binding. It is invalidated, given the lifecycle owner, checked for
     * pending work and executed together with this binding.
     */
    public final AppToolbarBinding mboundView00;

    public final TitleTextListener titleListei;
    public final SubtitleTextListener subtitleListei;
    /**
     * Receives check-box changes and forwards them to onCheckedChanged.
     */
    public final CheckedChangeListener mCallback2;
    public long mDirtyFlags;

    /**
     * Two-way path for emailEdit: typed text is written into viewModel.emailInput. If
     * there is no view model or no emailInput, the edit is dropped.
     */
    public class TitleTextListener implements InverseBindingListener {

        @Override
        public void onChange() {
            String titleReqrs = TextBindingAdapters.getText(emailEdit);
            LoginViewModel viewModel = FormWithToolbarBinding.this.viewModel;
            if (viewModel != null) {
                FormField title = viewModel.getEmailInput();
                if (title != null) {
                    title.setValue(titleReqrs);
                }
            }
        }
    }
    /**
     * Two-way path for nameEdit: typed text is written into viewModel.passwordInput.
     * It is dropped when either one is null.
     */
    public class SubtitleTextListener implements InverseBindingListener {

        @Override
        public void onChange() {
            String subtitleReqrs = TextBindingAdapters.getText(nameEdit);
            LoginViewModel viewModel = FormWithToolbarBinding.this.viewModel;
            if (viewModel != null) {
                FormField subtitle = viewModel.getPasswordInput();
                if (subtitle != null) {
                    subtitle.setValue(subtitleReqrs);
                }
            }
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] var0 = new String[] {"layout_app_toolbar"};
        int[] var1 = new int[] {10};
        int[] var2 = new int[] {2131558596};
        // Registers the toolbar layout with its resource id under root index 0 at slot 10, so
        // mapBindings creates its binding.
        sIncludes.setIncludes(0, var0, var1, var2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.containerLay, 12);
        sViewsWithIds.put(R.id.baseLay, 13);
    }

    public FormWithToolbarBinding(DataBindingComponent err, View root) {
        this(err, root, mapBindings(err, root, 14, sIncludes, sViewsWithIds));
    }
    private FormWithToolbarBinding(DataBindingComponent err, View root, Object[] bindings) {
        // Argument order follows FormBindingBase's constructor, not the index order. For example,
        // bindings[9] is cancelButton and bindings[1] is nameLayout.
        super(err, root
                , (Button) bindings[9]
                , (AppCompatCheckBox) bindings[5]
                , (SpannableTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (Button) bindings[8]
                , (TextInputEditText) bindings[4]
                , (BackgroundTextInputLayout) bindings[3]
                , (TextInputEditText) bindings[2]
                , (BackgroundTextInputLayout) bindings[1]
        );
        this.titleListei = new TitleTextListener();
        this.subtitleListei = new SubtitleTextListener();
        this.mDirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.checkBox.setTag(null);
        this.spannableText.setTag(null);
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView00 = (AppToolbarBinding) bindings[10];
        // Registers the toolbar as a child binding so that it shares this binding's rebind
        // scheduling.
        this.setContainedBinding(this.mboundView00);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emailEdit.setTag(null);
        this.emailLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.nameLayout.setTag(null);
        this.setRootTag(root);
        this.mCallback2 = new CheckedChangeListener(this);
        // Replaces the -1 with the full-rebind bit 0x400 and also invalidates the toolbar.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (this.mboundView00.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the full-rebind bit that every executeBindings mask contains.
            this.mDirtyFlags = 1024L;
        }
        this.mboundView00.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local ids follow the updateRegistration calls: 0 input enabled, 1 password field, 2 email
     * field, 3 remember-me and 4 loading. Unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the casts only verify the type of the changed observable
        switch (localFieldId) {
        case 0 :
            ObservableBoolean noticeState = (ObservableBoolean) object;
            return onChangeNoticeState(fieldId);
        case 1 :
            FormField titleState = (FormField) object;
            return onChangeTitleState(fieldId);
        case 2 :
            FormField contentState = (FormField) object;
            return onChangeContentState(fieldId);
        case 3 :
            ObservableBoolean switchState = (ObservableBoolean) object;
            return onChangeSwitchState(fieldId);
        case 4 :
            ObservableBoolean progressState = (ObservableBoolean) object;
            return onChangeProgressState(fieldId);
        }
        return false;
    }
    public final boolean onChangeNoticeState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with the password FormField. fieldId 0 marks the whole field, 6 marks
     * only its error message and 24 marks only its value.
     */
    public final boolean onChangeTitleState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered with rememberMe, and a change sets 0x8.
     */
    public final boolean onChangeSwitchState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered with the email FormField, and its property ids are split the same way
     * as the password's, into bits 0x4, 0x100 and 0x200.
     */
    public final boolean onChangeContentState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.mboundView00.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean _setVarCondition = false;
        if (25 == variableId) {
            this.viewModel = (LoginViewModel) variable;
            synchronized (this) {
                // 0x20 belongs to every value mask, so a new model refreshes all fields.
                this.mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            _setVarCondition =  true;
        }
         return _setVarCondition;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        boolean viewLocksTask = false;
        String contentSocketState = null;
        String contentInputTaskString = null;
        String titleContentRange = null;
        String imageViewError = null;
        ClickSpanListener noticeState = null;
        boolean SwitchState = false;
        boolean ProgressState = false;
        // 0x7ff covers all eleven bits, so any dirty bit enters the value-reading block.
        if ((0x7ffL & mDirtyFlags) != 0) {
            if ((mDirtyFlags & 0x421L) != 0) {
                ObservableBoolean viewLocks = viewModel != null ? viewModel.isInputEnabled() : null;
                this.updateRegistration(0, viewLocks);
                viewLocksTask = viewLocks != null ? viewLocks.get() : false;
            }
            // The field is registered when any password bit is set, but each getter runs only
            // under its own mask. For example, a fieldId 6 change sets 0x40, which matches 0x462
            // but not 0x4a2, so only the error text is refreshed.
            if ((mDirtyFlags & 0x4e2L) != 0) {
                FormField contextSocket = viewModel != null ? viewModel.getPasswordInput() : null;
                this.updateRegistration(1, contextSocket);
                if ((mDirtyFlags & 0x462L) != 0 && contextSocket != null) {
                    contentInputTaskString = contextSocket.getErrorMessage();
                }
                if ((mDirtyFlags & 0x4a2L) != 0 && contextSocket != null) {
                    contentSocketState = contextSocket.getValue();
                }
            }
            if ((mDirtyFlags & 0x724L) != 0) {
                FormField titleContent = viewModel != null ? viewModel.getEmailInput() : null;
                this.updateRegistration(2, titleContent);
                if ((mDirtyFlags & 0x624L) != 0 && titleContent != null) {
                    titleContentRange = titleContent.getValue();
                }
                if ((mDirtyFlags & 0x524L) != 0 && titleContent != null) {
                    imageViewError = titleContent.getErrorMessage();
                }
            }
            if ((mDirtyFlags & 0x420L) != 0 && viewModel != null) {
                noticeState = index -> { }; // the login view model names no action for the notice link
            }
            if ((mDirtyFlags & 0x428L) != 0) {
                // SwitchState takes the rememberMe value from observable slot 3, which later
                // drives the check box.
                ObservableBoolean progressState = viewModel != null ? viewModel.getRememberMe() : null;
                this.updateRegistration( 3 , progressState);
                if (progressState != null) {
                    SwitchState = progressState.get();
                }
            }
            if ((mDirtyFlags & 0x430L) != 0) {
                // ProgressState takes the isLoading value from observable slot 4, which later
                // drives the enabled state of three views.
                ObservableBoolean switchState = viewModel != null ? viewModel.isLoading() : null;
                this.updateRegistration( 4 , switchState);
                if (switchState != null) {
                    ProgressState = switchState.get();
                }
            }
        }
        // cancelButton, checkBox and titleText take their enabled state from the isLoading value.
        if ((mDirtyFlags & 0x430L) != 0) {
            this.cancelButton.setEnabled(ProgressState);
            this.checkBox.setEnabled(ProgressState);
            this.titleText.setEnabled(ProgressState);
        }
        if ((mDirtyFlags & 0x428L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, SwitchState);
        }
        // One-time setup on a full rebind: the check-box callback, the span text from a string
        // resource, the toolbar level of -1, and text watchers that feed the two inverse
        // listeners.
        if ((mDirtyFlags & 0x400L) != 0) {
            this.checkBox.setOnCheckedChangeListener(this.mCallback2);
            this.spannableText.setSpanText(this.spannableText.getResources().getString(2132017657));
            this.mboundView00.setLevel(-1);
            TextBindingAdapters.setTextWatcher(this.emailEdit, null, this.titleListei);
            ViewBindingAdapters.setUpInput(this.nameEdit);
            TextBindingAdapters.setTextWatcher(this.nameEdit, null, this.subtitleListei);
        }
        if ((mDirtyFlags & 0x420L) != 0) {
            // The listener is null when there is no view model, because noticeState stays null.
            this.spannableText.setOnClickSpannableListener(noticeState);
        }
        if ((mDirtyFlags & 0x421L) != 0) {
            // submitButton follows the model's isInputEnabled flag, and a missing model disables
            // it.
            this.submitButton.setEnabled(viewLocksTask);
        }
        // emailEdit shows emailInput.text, and emailLayout shows its errorMessage.
        // The watcher on the same field writes edits back to emailInput.
        if ((mDirtyFlags & 0x624L) != 0) {
            TextBindingAdapters.setText(this.emailEdit, titleContentRange);
        }
        if ((mDirtyFlags & 0x524L) != 0) {
            ViewBindingAdapters.setErrorText(this.emailLayout, imageViewError);
        }
        // nameEdit and nameLayout mirror passwordInput in the same way.
        if ((mDirtyFlags & 0x4a2L) != 0) {
            TextBindingAdapters.setText(this.nameEdit, contentSocketState);
        }
        if ((mDirtyFlags & 0x462L) != 0) {
            ViewBindingAdapters.setErrorText(this.nameLayout, contentInputTaskString);
        }
        // Runs after this binding's own views are set, so the toolbar is refreshed in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.mboundView00);
    }

    /**
     * The check box writes its state back into viewModel.rememberMe; with no view model the change
     * is dropped.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getRememberMe().set(checked);
        }
    }
}
