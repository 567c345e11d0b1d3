/*
 * Binds the address form layout to a ContactInfoViewModel in both directions. executeBindings
 * reads view-model LiveData, a FormField and a formatted title into the text inputs, error layouts
 * and included toolbar, while three InverseBindingListeners write typed text back into the view
 * model. Observed sources and the viewModel variable set bits in mDirtyFlags through onFieldChange
 * or setVariable. executeBindings takes and clears those bits under the instance lock and
 * refreshes only the views whose masks they hit. invalidateAll, called by the constructor, must
 * run first so the text watchers and toolbar level get attached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.R;
import com.lorvonix.domain.model.uimodel.RegionUIModel;

import adapters.TextBindingAdapters;
import app.ui.fragment.ContactInfoRetryCallback;
import app.ui.fragment.ContactInfoViewModel;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import ui.input.FormField;
import ui.input.ValidatedField;

public final class AddressFormBinding extends FormBinding {

    /**
     * One included layout_app_toolbar sits inside the root view (index 0) at binding slot 10, out
     * of 16 slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps views that carry no binding expressions to slots 11 to 15 so mapBindings still collects
     * them; slot 15 becomes the button handed to the superclass.
     */
    public static final SparseIntArray sViewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{10}, new int[]{R.layout.layout_app_toolbar});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.nestedScrollView, 11);
        sViewIds.put(R.id.imageView, 12);
        sViewIds.put(R.id.addIdBtn, 13);
        sViewIds.put(R.id.deleteBtn, 14);
        sViewIds.put(R.id.saveBtn, 15);
    }

    /**
     * Nested binding for the included toolbar; lifecycle owner, invalidation, pending checks and
     * execution are all forwarded to it.
     */
    public final AppToolbarBinding toolbarBinding;


    /**
     * Reverse binding for nameInput: on a text change it writes the input's text into the view
     * model's preferenceStore FormField, and does nothing while the view model or that field is
     * null.
     */
    public final InverseBindingListener primaryTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String titleDataString = TextBindingAdapters.getText(nameInput);
            ContactInfoViewModel viewModel = AddressFormBinding.this.viewModel;
            if (viewModel != null) {
                FormField f = viewModel.preferenceStore;
                if (f != null) {
                    f.setValue(titleDataString);
                }
            }
        }
    };
    /**
     * Reverse binding for emailInput: copies the typed text into firstNameState, the same value
     * executeBindings shows in that input under mask 0x901.
     */
    public final InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String titleDataString = TextBindingAdapters.getText(emailInput);
            ContactInfoViewModel viewModel = AddressFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.firstNameState;
                if (liveData != null) {
                    liveData.setValue(titleDataString);
                }
            }
        }
    };
    /**
     * Reverse binding for addressInput into lastNameState, the value executeBindings shows there
     * under mask 0x902.
     */
    public final InverseBindingListener contactTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String titleDataString = TextBindingAdapters.getText(addressInput);
            ContactInfoViewModel viewModel = AddressFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.lastNameState;
                if (liveData != null) {
                    liveData.setValue(titleDataString);
                }
            }
        }
    };

    /**
     * Pending-change bits: 0x1 to 0x80 are registration slots 0 to 7, 0x100 a new viewModel, 0x200
     * and 0x400 FormField property ids 6 and 24, and 0x800 a full invalidation. Starts as all
     * bits, but the constructor's invalidateAll replaces that with 0x800.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 16-slot array, which the private constructor then
     * unpacks.
     */
    public AddressFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewIds));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions must agree with sIncludes and sViewIds: slots 1 to 9 are the title and
        // the four layout/input pairs, 10 the toolbar include, 15 the save button.
        super(root, ((TextView) bindings[1]), ((AppCompatButton) bindings[15]), ((BackgroundTextInputLayout) bindings[6]), ((BackgroundTextInputLayout) bindings[2]), ((BackgroundTextInputLayout) bindings[8]), ((BackgroundTextInputLayout) bindings[4]), ((TextInputEditText) bindings[7]), ((TextInputEditText) bindings[3]), ((TextInputEditText) bindings[9]), ((TextInputEditText) bindings[5]),bindingComponent
                );
        // Clearing the tags that mapBindings used to locate these views leaves them untagged once
        // mapped.
        this.titleView.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.toolbarBinding = (AppToolbarBinding) bindings[10];
        // Registering the toolbar as a contained binding makes it part of this binding's rebind
        // and lifecycle handling.
        setContainedBinding(this.toolbarBinding);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressInput.setTag(null);
        this.addressLayout.setTag(null);
        setRootTag(root);
        // Queues the first full bind, with bit 0x800 set.
        this.invalidateAll();
    }

    /**
     * Handler for slot 1 (lastNameState). Only property id 0, the whole-value change, marks bit
     * 0x2; any other id returns false and schedules nothing.
     */
    public final boolean onChangeSubtitleData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 6, the FormField. Id 0 marks 0x40 (everything), id 6 marks 0x200 and id 24
     * marks 0x400. For example, an id-24 change gives dirty 0x400, which hits mask 0xd40 (text)
     * but not 0xb40 (error).
     */
    public final boolean onChangeAddressData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (localFieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (localFieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 0 (firstNameState); id 0 marks 0x1.
     */
    public final boolean onChangeTitleData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 3 (phoneStateAlias); id 0 marks 0x8.
     */
    public final boolean onChangeCountryData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 2 (idNumberStateAlias); id 0 marks 0x4.
     */
    public final boolean onChangeRegionData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 4, the formatted title ObservableField; id 0 marks 0x10.
     */
    public final boolean onChangeErrorData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 5 (selectedRegionState); id 0 marks 0x20.
     */
    public final boolean onChangeLoadingData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the toolbar as well, so its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from registration slot localFieldId to the handler for that slot; the casts
     * only check the type. Slot 7 is handled inline with bit 0x80, and unknown slots return false,
     * so no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<?> titleData = (MutableLiveData<?>) object;
                return onChangeTitleData(fieldId);
            }
            case 1 : {
                MutableLiveData<?> subtitleData = (MutableLiveData<?>) object;
                return onChangeSubtitleData(fieldId);
            }
            case 2 : {
                LiveData<?> regionData = (LiveData<?>) object;
                return onChangeRegionData(fieldId);
            }
            case 3 : {
                LiveData<?> countryData = (LiveData<?>) object;
                return onChangeCountryData(fieldId);
            }
            case 4 : {
                androidx.databinding.ObservableField errorData = (androidx.databinding.ObservableField) object;
                return onChangeErrorData(fieldId);
            }
            case 5 : {
                LiveData<?> loadingData = (LiveData<?>) object;
                return onChangeLoadingData(fieldId);
            }
            case 6 : {
                ValidatedField addressModelData = (ValidatedField) object;
                return onChangeAddressData(fieldId);
            }
            case 7 : {
                LiveData<?> addressErrorData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under one lock means changes that arrive during this pass
        // set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addressFormText = null;
        String addressFormValue = null;
        FormField addressFormAddressViewModelAddress = null;
        String addressFormErrorMessage = null;
        LiveData<String> contactInfoViewModelFirstNameState = null;
        LiveData<String> contactInfoViewModelLastNameStateContactFormNameViewModelLastNameState = null;
        LiveData<String> contactInfoViewModelIdNumberStateAlias = null;
        ContactInfoViewModel viewModel = this.viewModel;
        LiveData<String> contactInfoViewModelEmailStateAlias = null;
        LiveData<String> contactInfoViewModelPhoneStateAlias = null;
        LiveData<RegionUIModel> contactInfoViewModelSelectedRegionState = null;

        String contactInfoViewModelFirstNameStateGetValue = null;
        String contactInfoViewModelLastNameStateContactFormNameViewModelLastNameStateGetValue = null;
        String contactInfoViewModelIdNumberStateAliasGetValue = null;
        String contactInfoViewModelEmailStateAliasGetValue = null;
        String contactInfoViewModelPhoneStateAliasGetValue = null;
        RegionUIModel contactInfoViewModelSelectedRegionStateGetValue = null;
        ContactInfoRetryCallback viewModelAndroidXLifecycleMutableLiveDataX = null;
        androidx.databinding.ObservableField viewModelTextFormatterToObservableStringFindData = null;
        String viewModelTextFormatterToObservableStringFindDataGet = null;

        // 0xfff covers every bit. Each block below re-reads its source only when its own bit, the
        // viewModel bit 0x100 or the invalidate bit 0x800 is set.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x901L) != 0) {
                if (viewModel != null) {
                    contactInfoViewModelFirstNameState = viewModel.firstNameState;
                }
                // Registration runs even when viewModel is null; passing null drops whatever slot
                // 0 observed before, so a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, contactInfoViewModelFirstNameState);
                if (contactInfoViewModelFirstNameState != null) {
                    contactInfoViewModelFirstNameStateGetValue = contactInfoViewModelFirstNameState.getValue();
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                if (viewModel != null) {
                    contactInfoViewModelLastNameStateContactFormNameViewModelLastNameState = viewModel.lastNameState;
                }
                updateLiveDataRegistration(1, contactInfoViewModelLastNameStateContactFormNameViewModelLastNameState);
                if (contactInfoViewModelLastNameStateContactFormNameViewModelLastNameState != null) {
                    contactInfoViewModelLastNameStateContactFormNameViewModelLastNameStateGetValue = contactInfoViewModelLastNameStateContactFormNameViewModelLastNameState.getValue();
                }
            }
            if ((dirtyFlags & 0x904L) != 0) {
                if (viewModel != null) {
                    contactInfoViewModelIdNumberStateAlias = viewModel.idNumberStateAlias;
                }
                updateLiveDataRegistration(2, contactInfoViewModelIdNumberStateAlias);
                if (contactInfoViewModelIdNumberStateAlias != null) {
                    contactInfoViewModelIdNumberStateAliasGetValue = contactInfoViewModelIdNumberStateAlias.getValue();
                }
            }
            // A fresh back callback wrapping the current viewModel, rebuilt only on a new model or
            // a full invalidation; it stays null when there is no model.
            if ((dirtyFlags & 0x900L) != 0) {
                if (viewModel != null) {
                    viewModelAndroidXLifecycleMutableLiveDataX = new ContactInfoRetryCallback(viewModel);
                }
            }
            if ((dirtyFlags & 0x908L) != 0) {
                if (viewModel != null) {
                    contactInfoViewModelPhoneStateAlias = viewModel.phoneStateAlias;
                }
                updateLiveDataRegistration(3, contactInfoViewModelPhoneStateAlias);
                if (contactInfoViewModelPhoneStateAlias != null) {
                    contactInfoViewModelPhoneStateAliasGetValue = contactInfoViewModelPhoneStateAlias.getValue();
                }
            }
            if ((dirtyFlags & 0x910L) != 0) {
                if (viewModel != null) {
                    // The title comes from a fixed string resource wrapped as an ObservableField.
                    // It is rebuilt on each pass hitting 0x910 and registered in slot 4.
                    viewModelTextFormatterToObservableStringFindData = TextFormatter.toObservableString(viewModel.resourceProvider.getString(2132017379));
                }
                updateRegistration(4, viewModelTextFormatterToObservableStringFindData);
                if (viewModelTextFormatterToObservableStringFindData != null) {
                    viewModelTextFormatterToObservableStringFindDataGet = (String) viewModelTextFormatterToObservableStringFindData.get();
                }
            }
            if ((dirtyFlags & 0x920L) != 0) {
                if (viewModel != null) {
                    contactInfoViewModelSelectedRegionState = viewModel.selectedRegionState;
                }
                updateLiveDataRegistration(5, contactInfoViewModelSelectedRegionState);
                if (contactInfoViewModelSelectedRegionState != null) {
                    contactInfoViewModelSelectedRegionStateGetValue = contactInfoViewModelSelectedRegionState.getValue();
                }
                // The region name stays null when the LiveData or its current value is null.
                if (contactInfoViewModelSelectedRegionStateGetValue != null) {
                    addressFormText = contactInfoViewModelSelectedRegionStateGetValue.getName();
                }
            }
            // 0xf40 joins the two FormField masks. 0xd40 (object, id 24, model, invalidate)
            // refreshes the text and 0xb40 (object, id 6, model, invalidate) the error, so an id-6
            // change leaves the input's text alone.
            if ((dirtyFlags & 0xf40L) != 0) {
                if (viewModel != null) {
                    addressFormAddressViewModelAddress = viewModel.preferenceStore;
                }
                updateRegistration(6, addressFormAddressViewModelAddress);
                if ((dirtyFlags & 0xd40L) != 0) {
                    if (addressFormAddressViewModelAddress != null) {
                        addressFormValue = addressFormAddressViewModelAddress.getValue();
                    }
                    // orEmpty runs only when the field exists; with no field, addressFormValue
                    // stays null.
                    if (addressFormAddressViewModelAddress != null) {
                        addressFormValue = TextFormatter.orEmpty(addressFormValue);
                    }
                }
                if ((dirtyFlags & 0xb40L) != 0) {
                    if (addressFormAddressViewModelAddress != null) {
                        addressFormErrorMessage = addressFormAddressViewModelAddress.getErrorMessage();
                    }
                }
            }
            if ((dirtyFlags & 0x980L) != 0) {
                if (viewModel != null) {
                    contactInfoViewModelEmailStateAlias = viewModel.emailStateAlias;
                }
                updateLiveDataRegistration(7, contactInfoViewModelEmailStateAlias);
                if (contactInfoViewModelEmailStateAlias != null) {
                    contactInfoViewModelEmailStateAliasGetValue = contactInfoViewModelEmailStateAlias.getValue();
                }
            }
        }
        // All writes run after all reads, each gated by the same mask that computed its value, so
        // a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x910L) != 0) {
            TextBindingAdapters.setText(this.titleView, viewModelTextFormatterToObservableStringFindDataGet);
        }
        if ((dirtyFlags & 0xd40L) != 0) {
            TextBindingAdapters.setText(this.nameInput, addressFormValue);
        }
        // Bit 0x800 comes only from invalidateAll, so the watchers and toolbar level are wired on
        // the first pass and after full invalidations, not on every data change.
        if ((dirtyFlags & 0x800L) != 0) {
            TextBindingAdapters.setTextWatcher(this.nameInput, null, this.primaryTextListener);
            toolbarBinding.setLevel(1);
            TextBindingAdapters.setTextWatcher(this.emailInput, null, this.nameTextListener);
            TextBindingAdapters.setTextWatcher(this.addressInput, null, this.contactTextListener);
        }
        if ((dirtyFlags & 0xb40L) != 0) {
            ViewBindingAdapters.setError(this.nameLayout, addressFormErrorMessage);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            toolbarBinding.setOnBackListener(viewModelAndroidXLifecycleMutableLiveDataX);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextBindingAdapters.setText(this.emailInput, contactInfoViewModelFirstNameStateGetValue);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            TextBindingAdapters.setText(this.addressInput, contactInfoViewModelLastNameStateContactFormNameViewModelLastNameStateGetValue);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            ViewBindingAdapters.setError(this.emailLayout, contactInfoViewModelIdNumberStateAliasGetValue);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            ViewBindingAdapters.setError(this.addressLayout, contactInfoViewModelPhoneStateAliasGetValue);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            TextBindingAdapters.setText(this.phoneInput, addressFormText);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            ViewBindingAdapters.setError(this.phoneLayout, contactInfoViewModelEmailStateAliasGetValue);
        }
        // Runs the toolbar's own pending bindings after its back listener has been set above.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the bits with 0x800 rather than OR-ing. Every mask contains 0x800, so the next pass
     * re-reads all sources. The toolbar is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 25 is accepted; it is stored as the viewModel and sets bit 0x100. Any other
     * id returns false with no state change, and the cast throws if an object of another type is
     * passed.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            this.viewModel = (ContactInfoViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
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
