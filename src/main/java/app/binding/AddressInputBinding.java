/*
 * Binds an address-label input screen to a ContactViewModel. Typed text flows through
 * onTextChanged into the model's labelAddressTitle and isLoading fields. executeBindings pushes
 * isLoading back as the image button's enabled state, and puts a resource string and a back
 * listener into the included toolbar. A long bit set records what changed: bit 1 is the isLoading
 * observable, bit 2 the toolbar title observable, bit 4 the view model variable and bit 8 a full
 * invalidation. Observers and setVariable only set bits and request a rebind; executeBindings
 * reads and clears the bits under the object lock and refreshes only the views whose masks match.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import common.TextFormatter;
import app.binding.generated.callback.TextChangeHandler;
import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.button.TextImageButton;
import contact.ContactBackListener;
import contact.ContactViewModel;
import kotlin.text.StringsKt;
import adapters.TextBindingAdapters;

public final class AddressInputBinding extends ImageButtonFieldBinding  implements TextChangeHandler.TextChangeCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; slot 3 receives the included toolbar layout, and sViewsWithIds
        // below places three more ID'd views into slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_app_toolbar"}, new int[] {3}, new int[] {2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362116, 4);
        sViewsWithIds.put(2131362370, 5);
        sViewsWithIds.put(2131362009, 6);
    }


    public AddressInputBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree once and fills a seven-entry array indexed by slot,
        // which the private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddressInputBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slots 6, 1 and 2 go to the base class as image button, input field and button; a view of
        // another type at any of these slots fails here with ClassCastException.
        super(bindingComponent, root, (TextImageButton) bindings[6], (TextInputEditText) bindings[1], (AppCompatButton) bindings[2]);
        TextImageButton btnImance = (TextImageButton) bindings[6];
        AppCompatTextView labelView = (AppCompatTextView) bindings[4];
        TextInputEditText inputText = (TextInputEditText) bindings[1];
        BackgroundTextInputLayout inputLayout = (BackgroundTextInputLayout) bindings[5];
        // The views are read from the mapped slots before the base class stores them as
        // inputField, btnImage and the other fields.
        // Layout tags used for mapping are cleared once the views are captured.
        this.inputField.setTag(null);
        // The included toolbar binding must be assigned and registered as contained before
        // invalidateAll runs, because invalidateAll and executeBindings both call into it.
        this.toolbarBinding = ((AppToolbarBinding) bindings[3]) ;
        setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageButton.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new TextChangeHandler(this, 1);
        // Sets only bit 8, which every mask in executeBindings contains, so the first pass
        // refreshes every view and attaches the text handler.
        invalidateAll();
    }

    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;
    public final AppToolbarBinding toolbarBinding;
    public final TextChangeHandler callback;

    // Trims the typed label and enables the button once the label is not blank
    @Override
    public final void onTextChanged(int sourceId, CharSequence value) {
        final ContactViewModel contactViewModel = this.viewModel;
        if (contactViewModel != null) {
            // Example: "  Home " is stored as "Home" and sets isLoading true; "   " trims to ""
            // and sets it false. With no view model the edit is dropped.
            final String string = StringsKt.trim((CharSequence) value.toString()).toString();
            final ObservableField<String> labelAddressTitle = contactViewModel.labelAddressTitle;
            labelAddressTitle.set(string);
            // isLoading is observed in slot 0, so this set marks bit 1 and the next pass updates
            // only the button's enabled state.
            contactViewModel.isLoading.set(!StringsKt.isBlank(TextFormatter.getStringOrEmpty(labelAddressTitle)));
        }
    }

    /**
     * Slot 0 observer: fieldId 0 means the whole observable changed and marks bit 1; any other
     * property id is ignored and returns false.
     */
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ContactViewModel viewModel = this.viewModel;
        boolean androidObservableFieldFieldIsLoadingV = false;
        String viewModelGetStringResourcesGetStringLabelAddressText;
        ContactBackListener viewModelRefreshCallback;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is isLoading, view model or full invalidation. Example: after setVariable sets
            // bit 4, all three inner branches run; after only an isLoading change (bit 1), only
            // this one does.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                } else {
                    isLoading = null;
                }
                // Re-registering slot 0 moves the observer to the current view model's isLoading,
                // or removes it when the view model is null.
                updateRegistration(0, isLoading);
                if (isLoading != null) {
                    androidObservableFieldFieldIsLoadingV = isLoading.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField toolbarTitle;
                if (viewModel != null) {
                    // The title string is wrapped in an observable and registered in slot 1, so a
                    // change to that observable marks bit 2.
                    toolbarTitle = TextFormatter.observableOf(viewModel.resources.getString(2132017387));
                } else {
                    toolbarTitle = null;
                }
                updateRegistration(1, toolbarTitle);
                if (toolbarTitle != null) {
                    viewModelGetStringResourcesGetStringLabelAddressText = (String) toolbarTitle.get();
                } else {
                    viewModelGetStringResourcesGetStringLabelAddressText = null;
                }
            } else {
                viewModelGetStringResourcesGetStringLabelAddressText = null;
            }
            // A back listener is built only when the view model or a full invalidation is flagged,
            // and is null when there is no view model.
            viewModelRefreshCallback = (dirtyFlags & 0xcL) != 0L && viewModel != null ? new ContactBackListener(viewModel) : null;
        } else {
            viewModelGetStringResourcesGetStringLabelAddressText = null;
            viewModelRefreshCallback = null;
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The text handler is attached only on bit 8, that is after invalidateAll, and not on
            // each view model change.
            TextBindingAdapters.setClickHandler(inputField, callback, null);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            toolbarBinding.setOnBackListener(viewModelRefreshCallback);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            toolbarBinding.setTitle(viewModelGetStringResourcesGetStringLabelAddressText);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            imageButton.setEnabled(androidObservableFieldFieldIsLoadingV);
        }
        // Runs the included toolbar's pending bindings in the same pass, so its new title and
        // listener take effect now.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
        // Assigning rather than OR-ing leaves only bit 8, which suffices because every mask in
        // executeBindings includes it.
        this.dirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading(fieldId);
            case 1 :
                // Slot 1 is the toolbar title observable; a whole-object change marks bit 2.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes its LiveData with the same owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false, and a value that is not a
        // ContactViewModel throws ClassCastException.
        if (25 == variableId) {
            this.viewModel = (ContactViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
