/*
 * Binds an OTPValidationViewModel to a form of six inputs, a title view and a message view, and
 * feeds an included toolbar binding. Bits 0x1, 0x2 and 0x4 track the message LiveData, the title
 * observable and the title-visibility LiveData in slots 0 to 2. Bit 0x8 marks a new view model and
 * 0x10 marks invalidateAll. executeBindings takes and clears the bits and updates only the views
 * whose masks match. The message view is two-way through messageTextListener, and invalidation,
 * pending checks, the lifecycle owner and execution are each passed on to the toolbar binding,
 * whose own pass runs last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvonix.widget.textview.SpannableTextView;

import otpvalidation.OtpTimerListener;
import otpvalidation.OTPValidationViewModel;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;

public final class ProfileFormBinding extends FormBindingBase2 {
    /**
     * Sized for the 16-element array mapBindings builds; the static block records the one included
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray viewsWithIds;
    // Two-way binding: writes the message view's text back into the view model
    public final InverseBindingListener messageTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ProfileFormBinding.this.messageView);
            final OTPValidationViewModel viewModel = ProfileFormBinding.this.viewModel;
            // A null view model or null messageText drops the edit. Otherwise the write reaches
            // the slot 0 observer, which sets 0x1 and writes the text back;
            // TextViewBindingAdapter.setText skips unchanged text, so the round trip stops there.
            if (viewModel != null) {
                final MutableLiveData<String> messageText = viewModel.messageText;
                if (messageText != null) {
                    messageText.setValue(text);
                }
            }
        }
    };
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    public long dirtyFlags = -1L;
    public final AppToolbarBinding toolbarBinding;
    public final AppCompatTextView messageView;

    /**
     * Slot 0, the messageText LiveData: only fieldId 0 sets 0x1 and returns true.
     */
    public final boolean onChangeMessageText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the observable holding the title string: only fieldId 0 sets 0x2.
     */
    public final boolean onChangeTitle(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which every mask contains, and also invalidates the toolbar, so both
            // bindings redraw fully on the next pass.
            this.dirtyFlags = 16L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OTPValidationViewModel viewModel = this.viewModel;
        String messageText;
        OtpTimerListener timerCallback;
        boolean messageVisible;
        boolean titleVisible;
        String title;
        // 0x1F covers all five bits; with none set, no value is read and no write below runs.
        if ((0x1FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                LiveData messageTextData;
                if (viewModel != null) {
                    messageTextData = viewModel.messageText;
                } else {
                    messageTextData = null;
                }
                // LiveData in a slot is only observed while a lifecycle owner is set; see
                // setLifecycleOwner.
                this.updateLiveDataRegistration(0, messageTextData);
                if (messageTextData != null) {
                    messageText = (String) messageTextData.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            // timerCallback is read only on 0x10 or 0x8, so it follows a new view model but no
            // LiveData change.
            timerCallback = (dirtyFlags & 0x18L) != 0x0L && viewModel != null ? viewModel.timerCallback : null;
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                ObservableField observable;
                if (viewModel != null) {
                    // A new observable is built from the view model's string resource on each pass
                    // with 0x2, 0x8 or 0x10, and slot 1 moves onto that new object.
                    observable = TextFormatter.toObservable(viewModel.resources.getString(2132017842));
                } else {
                    observable = null;
                }
                this.updateRegistration(1, observable);
                if (observable != null) {
                    title = (String) observable.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                LiveData titleVisibleData;
                if (viewModel != null) {
                    titleVisibleData = viewModel.titleVisible;
                } else {
                    titleVisibleData = null;
                }
                this.updateLiveDataRegistration(2, titleVisibleData);
                // safeUnbox turns a null value into false. Example: titleVisible holding null, or
                // a null view model, gives titleVisible false and messageVisible true, so only the
                // message view is set visible.
                titleVisible = ViewDataBinding.safeUnbox(titleVisibleData != null ? (Boolean) titleVisibleData.getValue() : null);
                messageVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!titleVisible));
            } else {
                titleVisible = false;
                messageVisible = false;
            }
        } else {
            title = null;
            messageText = null;
            timerCallback = null;
            titleVisible = false;
            messageVisible = false;
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            ViewBindingAdapters.setVisible(this.titleView, titleVisible);
            ViewBindingAdapters.setVisible(this.messageView, messageVisible);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            // The timer callback becomes the toolbar's back listener.
            this.toolbarBinding.setOnBackListener(timerCallback);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.toolbarBinding.setTitle(title);
        }
        if ((0x19L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        // Runs only on 0x10, so the text watcher and each setUpInput call happen once per
        // invalidateAll and are not repeated when a new view model is set.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageView, null, null, null, this.messageTextListener);
            ViewBindingAdapters.setUpInput(this.codeInput);
            ViewBindingAdapters.setUpInput(this.emailInput);
            ViewBindingAdapters.setUpInput(this.nameInput);
            ViewBindingAdapters.setUpInput(this.passwordInput);
            ViewBindingAdapters.setUpInput(this.phoneInput);
            ViewBindingAdapters.setUpInput(this.referralInput);
        }
        // Runs the toolbar's pass after its title and listener have been pushed, so that pass sees
        // the new values.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Handing the owner to the toolbar as well lets its LiveData registrations observe too.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Slot 2, the titleVisible LiveData, uses the same fieldId 0 rule inline with 0x4.
            case 2: {
                final LiveData titleVisibleData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final ObservableField observable = (ObservableField) object;
                return onChangeTitle(fieldId);
            }
            case 0: {
                final MutableLiveData messageTextData = (MutableLiveData) object;
                return onChangeMessageText(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only id 25 is handled, cast to OTPValidationViewModel; bit 0x8 is in every mask except
        // the 0x10 setup one, so every value is re-read from the new model.
        if (25 == variableId) {
            this.viewModel = (OTPValidationViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        }
        return false;
    }

    static {
        final String[] layouts = { "layout_app_toolbar" };
        // The toolbar layout included at root index 0 is bound into bindings[9].
        includes.setIncludes(0, layouts, new int[] { 9 }, new int[] { 2131558596 });
        viewsWithIds = new SparseIntArray();
        ProfileFormBinding.viewsWithIds.put(2131362298, 10);
        ProfileFormBinding.viewsWithIds.put(2131362297, 11);
        ProfileFormBinding.viewsWithIds.put(2131362599, 12);
        ProfileFormBinding.viewsWithIds.put(2131362598, 13);
        ProfileFormBinding.viewsWithIds.put(2131362239, 14);
        ProfileFormBinding.viewsWithIds.put(2131363101, 15);
    }

    public ProfileFormBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, ProfileFormBinding.includes, ProfileFormBinding.viewsWithIds));
    }

    private ProfileFormBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Array indexes become the base fields, for example nameInput from bindings[1], codeInput
        // from bindings[5] and submitButton from bindings[15]; through the base class's aliases,
        // otpIndexOneTextView is then bindings[5] as well.
        super(bindingComponent, view, (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[13], (SpannableTextView) bindings[12], (EditText) bindings[5], (EditText) bindings[4], (EditText) bindings[1], (EditText) bindings[6], (EditText) bindings[3], (EditText) bindings[2], (AppCompatButton) bindings[15]);
        final AppCompatTextView titleTextView = (AppCompatTextView) bindings[8];
        final AppCompatTextView descriptionView = (AppCompatTextView) bindings[14];
        final Guideline endGuideline = (Guideline) bindings[11];
        final Guideline startGuideline = (Guideline) bindings[10];
        this.titleView.setTag(null);
        this.toolbarBinding = (AppToolbarBinding) bindings[9];
        // Registers the toolbar as a child binding of this one.
        this.setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        (this.messageView = (AppCompatTextView) bindings[7]).setTag(null);
        this.codeInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.referralInput.setTag(null);
        this.setRootTag(view);
        // Sets 0x10 here and invalidates the toolbar, so the first pass installs the watcher, sets
        // up the six inputs and fills every view.
        this.invalidateAll();
    }
}
