/*
 * Binds a four-field form with a title label and an included toolbar to a VehicleInfoViewModel.
 * LiveData and FormField values go into the inputs and their error texts, and user edits of
 * secondInput and fourthInput go back into the view model. Observable sources are registered in
 * slots 0–7, and when one changes, onFieldChange sets a bit in dirtyFlags. The next
 * executeBindings pass takes the flags under the lock, clears them and re-reads only the sources
 * whose mask matches. A new view model (0x100) and a full rebind (0x800) are both part of every
 * data mask, while watcher setup runs only under 0x800.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.TextBindingAdapters;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import ui.input.FormField;
import ui.input.ValidatedFieldB;
import app.vehicleinfo.ui.VehicleInfoRetryListener;
import app.vehicleinfo.ui.VehicleInfoViewModel;

public final class AccountFormBinding extends TextFieldFormBinding {
    /**
     * Sized for the 16 slots that mapBindings fills; it records that the root view at index 0
     * includes the toolbar layout, whose binding lands at index 10.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Ids of views that executeBindings never writes to; mapBindings places them at indexes 11–15,
     * after the bound views at 0–10.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * One bit per pending change: 0x1 to 0x40 for the sources in slots 0–6, and 0x80, 0x200 and
     * 0x400 for the whole FormField in slot 7 and its properties 6 and 24. 0x100 marks a new view
     * model and 0x800 a full rebind. It is only read or written inside synchronized blocks on this
     * binding.
     */
    public long dirtyFlags;
    /**
     * Reverse-binding listener attached to secondInput; it copies that input's text into the view
     * model's vehicleTypeState.
     */
    public final InverseBindingListener firstFieldWatcher;
    /**
     * Binding of the included toolbar at index 10; this binding invalidates it, passes it the
     * lifecycle owner and flushes it.
     */
    public final AppToolbarBinding toolbarBinding;
    /**
     * Reverse-binding listener attached to fourthInput; it copies that input's text into the view
     * model's vehicleRepository field.
     */
    public final InverseBindingListener secondFieldWatcher;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{10}, new int[]{R.layout.layout_app_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.firstLabel, 11);
        VIEWS_WITH_IDS.put(R.id.secondLabel, 12);
        VIEWS_WITH_IDS.put(R.id.thirdLabel, 13);
        VIEWS_WITH_IDS.put(R.id.fourthLabel, 14);
        VIEWS_WITH_IDS.put(R.id.submitButton, 15);
    }

    public AccountFormBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree once and returns the 16-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, AccountFormBinding.INCLUDES, AccountFormBinding.VIEWS_WITH_IDS));
    }

    private AccountFormBinding(final DataBindingComponent bindingComponent, final View view, final Object[] parseBindingInternal) {
        // Indexes 1, 15, 2, 6, 4, 8, 3, 7, 5 and 9 are passed in the base constructor's order: the
        // title, the button, the four layouts, then the four inputs.
        super(view, (TextView) parseBindingInternal[1], (AppCompatButton) parseBindingInternal[15], (BackgroundTextInputLayout) parseBindingInternal[2], (BackgroundTextInputLayout) parseBindingInternal[6],
                (BackgroundTextInputLayout) parseBindingInternal[4], (BackgroundTextInputLayout) parseBindingInternal[8], (TextInputEditText) parseBindingInternal[3],
                (TextInputEditText) parseBindingInternal[7], (TextInputEditText) parseBindingInternal[5], (TextInputEditText) parseBindingInternal[9], bindingComponent);
        AppCompatButton appCompatButton;
        TextInputEditText firstInput;
        TextView titleLabel;
        TextInputEditText secondInput;
        TextView secondLabel;
        TextInputEditText thirdInput;
        TextView thirdLabel;
        TextInputEditText fourthInput;
        TextView firstLabel;
        BackgroundTextInputLayout secondLayout;
        TextView fourthLabel;
        BackgroundTextInputLayout thirdLayout;
        BackgroundTextInputLayout firstLayout1;

        // These locals mirror array entries so their tags can be cleared below.
        appCompatButton = (AppCompatButton) parseBindingInternal[15];
        firstInput = (TextInputEditText) parseBindingInternal[3];
        firstLabel = (TextView) parseBindingInternal[11];
        firstLayout1 = (BackgroundTextInputLayout) parseBindingInternal[2];
        titleLabel = (TextView) parseBindingInternal[1];
        secondInput = (TextInputEditText) parseBindingInternal[7];
        thirdLabel = (TextView) parseBindingInternal[13];
        secondLayout = (BackgroundTextInputLayout) parseBindingInternal[6];
        thirdInput = (TextInputEditText) parseBindingInternal[5];
        secondLabel = (TextView) parseBindingInternal[12];
        thirdLayout = (BackgroundTextInputLayout) parseBindingInternal[4];
        fourthInput = (TextInputEditText) parseBindingInternal[9];
        fourthLabel = (TextView) parseBindingInternal[14];
        this.firstFieldWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Runs on each text change of secondInput. With no view model or no
                // vehicleTypeState, the text is written nowhere. Otherwise the LiveData update
                // comes back through slot 0 as bit 0x1, and the next pass writes that value into
                // secondInput.
                final String observableString = TextBindingAdapters.getTextValue(AccountFormBinding.this.secondInput);
                final VehicleInfoViewModel viewModel = AccountFormBinding.this.viewModel;
                if (viewModel != null) {
                    final MutableLiveData<String> vehicleTypeState = viewModel.vehicleTypeState;
                    if (vehicleTypeState != null) {
                        vehicleTypeState.setValue(observableString);
                    }
                }
            }
        };
        this.secondFieldWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Same pattern for fourthInput; with no view model or no vehicleRepository, the
                // edit is dropped.
                final String observableString = TextBindingAdapters.getTextValue(AccountFormBinding.this.fourthInput);
                final VehicleInfoViewModel viewModel = AccountFormBinding.this.viewModel;
                if (viewModel != null) {
                    final ValidatedFieldB vehicleRepository = viewModel.vehicleRepository;
                    if (vehicleRepository != null) {
                        vehicleRepository.setValue(observableString);
                    }
                }
            }
        };
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with
        // exactly 0x800.
        this.dirtyFlags = -1;
        this.toolbarBinding = (AppToolbarBinding) parseBindingInternal[10];
        // Makes the toolbar a child of this binding, so its rebind requests are routed through
        // this one.
        super.setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout) parseBindingInternal[0]).setTag(null);
        // Clears the binding tags that mapBindings used to locate the bound views.
        firstInput.setTag(null);
        firstLayout1.setTag(null);
        titleLabel.setTag(null);
        secondInput.setTag(null);
        secondLayout.setTag(null);
        thirdInput.setTag(null);
        thirdLayout.setTag(null);
        fourthInput.setTag(null);
        this.fourthLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        super.setRootTag(view);
        // Schedules the first full pass; no bound value reaches the views until executeBindings
        // runs.
        this.invalidateAll();
    }

    /**
     * Handler for slot 1 (modelCodeLiveData). fieldId 0 means the whole value changed and sets
     * 0x2; any other id is ignored and returns false. The lock pairs with the read-and-clear in
     * executeBindings, so a bit set during a pass is kept for the next one.
     */
    public final boolean onEmailChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            AccountFormBinding.this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Handler for slot 2 (brandNameLiveData), setting 0x4 under the same rule.
     */
    public final boolean onErrorTextChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            AccountFormBinding.this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Handler for slot 5 (brandCodeLiveData), setting 0x20 under the same rule.
     */
    public final boolean onHintChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            AccountFormBinding.this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Handler for slot 3 (modelNameLiveData), setting 0x8 under the same rule.
     */
    public final boolean onLabelChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            AccountFormBinding.this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Handler for slot 0 (vehicleTypeState), setting 0x1 under the same rule.
     */
    public final boolean onNameChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            AccountFormBinding.this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handler for slot 4 (plateLiveData), setting 0x10 under the same rule.
     */
    public final boolean onPasswordChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            AccountFormBinding.this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Handler for slot 6 (the hint ObservableField), setting 0x40 under the same rule.
     */
    public final boolean onStringResourceChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            AccountFormBinding.this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // The snapshot and clear happen under one lock, so a bit raised while this pass runs
        // survives for the next pass.
        final long dirtyFlags;
        synchronized (AccountFormBinding.this) {
            dirtyFlags = AccountFormBinding.this.dirtyFlags;
            AccountFormBinding.this.dirtyFlags = 0;
        }
        final VehicleInfoViewModel viewModel = AccountFormBinding.this.viewModel;
        // Each local stays null unless its block below runs, and every view write further down
        // uses the same mask as its read. So a null here never reaches a view whose source did not
        // change.
        String brandName = null;
        boolean thirdLayoutEnabled = false;
        String modelCode = null;
        String vehicleType = null;
        String hint = null;
        VehicleInfoRetryListener vehicleInfoRetryListener = null;
        String modelName = null;
        String plate = null;
        String errorMessage = null;
        String brandCode = null;
        String fourthText = null;
        // 0xFFF is the union of all bits; with none set, only the toolbar flush at the end does
        // anything.
        if ((0xFFFL & dirtyFlags) != 0x0L) {
            // A new view model or a full rebind builds a fresh retry listener around the current
            // view model; with no view model it stays null.
            if ((dirtyFlags & 0x900L) != 0x0L) {
                if (viewModel != null) {
                    vehicleInfoRetryListener = new VehicleInfoRetryListener(viewModel);
                }
            }
            // Each LiveData block fires on its own bit, on 0x100 or on 0x800. For example, 0x901 =
            // 0x800 | 0x100 | 0x1, so a post to vehicleTypeState alone refreshes only
            // secondInput's text.
            if ((dirtyFlags & 0x901L) != 0x0L) {
                final LiveData vehicleTypeState = (viewModel != null) ? viewModel.vehicleTypeState : null;
                // Re-points slot 0 at the current LiveData, or drops it when the source is null,
                // so later posts arrive through onFieldChange.
                this.updateLiveDataRegistration(0, vehicleTypeState);
                if (vehicleTypeState != null) {
                    vehicleType = (String) vehicleTypeState.getValue();
                }
            }
            if ((dirtyFlags & 0x902L) != 0x0L) {
                final LiveData modelCodeLiveData = (viewModel != null) ? viewModel.modelCodeLiveData : null;
                this.updateLiveDataRegistration(1, modelCodeLiveData);
                if (modelCodeLiveData != null) {
                    modelCode = (String) modelCodeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x904L) != 0x0L) {
                final LiveData brandNameLiveData = (viewModel != null) ? viewModel.brandNameLiveData : null;
                this.updateLiveDataRegistration(2, brandNameLiveData);
                if (brandNameLiveData != null) {
                    brandName = (String) brandNameLiveData.getValue();
                }
                // thirdLayout is enabled only when brandName is non-null, which also disables it
                // when there is no view model.
                thirdLayoutEnabled = (brandName != null);
            }
            if ((dirtyFlags & 0x908L) != 0x0L) {
                final LiveData modelNameLiveData = (viewModel != null) ? viewModel.modelNameLiveData : null;
                this.updateLiveDataRegistration(3, modelNameLiveData);
                if (modelNameLiveData != null) {
                    modelName = (String) modelNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x910L) != 0x0L) {
                final LiveData plateLiveData = (viewModel != null) ? viewModel.plateLiveData : null;
                this.updateLiveDataRegistration(4, plateLiveData);
                if (plateLiveData != null) {
                    plate = (String) plateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x920L) != 0x0L) {
                final LiveData brandCodeLiveData = (viewModel != null) ? viewModel.brandCodeLiveData : null;
                this.updateLiveDataRegistration(5, brandCodeLiveData);
                if (brandCodeLiveData != null) {
                    brandCode = (String) brandCodeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x940L) != 0x0L) {
                // On each such pass, a new ObservableField is wrapped around the resource string
                // and registered at slot 6, replacing the previous one.
                ObservableField hintField = null;
                if (viewModel != null) {
                    hintField = TextFormatter
                            .toObservableString(viewModel.resourceProvider.getString(2132018266));
                }
                this.updateRegistration(6, hintField);
                if (hintField != null) {
                    hint = (String) hintField.get();
                }
            }
            // 0xF80 covers any slot-7 bit (0x80, 0x200, 0x400) plus 0x100 and 0x800. The FormField
            // is registered as a whole, then only the parts whose bits are set are read.
            if ((0xF80L & dirtyFlags) != 0x0L) {
                ValidatedFieldB vehicleRepository = null;
                if (viewModel != null) {
                    vehicleRepository = viewModel.vehicleRepository;
                }
                this.updateRegistration(7, vehicleRepository);
                // 0xB80 leaves out 0x400, so a property-24 change alone refreshes the text but not
                // the error. 0xD80 leaves out 0x200, so a property-6 change alone refreshes only
                // the error.
                if ((dirtyFlags & 0xB80L) != 0x0L && vehicleRepository != null) {
                    errorMessage = vehicleRepository.getErrorMessage();
                }
                if ((dirtyFlags & 0xD80L) != 0x0L && vehicleRepository != null) {
                    fourthText = TextFormatter.orEmpty(vehicleRepository.getValue());
                }
            }
        }
        if ((0x900L & dirtyFlags) != 0x0L) {
            // The toolbar gets the listener built above, which is null when there is no view
            // model.
            this.toolbarBinding.setOnBackListener(vehicleInfoRetryListener);
        }
        // 0x800 is the full-rebind flag set by invalidateAll()
        if ((0x800L & dirtyFlags) != 0x0L) {
            // The only place the watchers are attached, so they exist only after a full rebind;
            // setting a new view model later does not reattach them.
            this.toolbarBinding.setLevel(1);
            ViewBindingAdapters.addTextWatcher(this.secondInput);
            TextBindingAdapters.setTextWatcher(this.secondInput, null, this.firstFieldWatcher);
            TextBindingAdapters.setTextWatcher(this.fourthInput, null, this.secondFieldWatcher);
        }
        if ((dirtyFlags & 0x904L) != 0x0L) {
            // All view writes come after all reads, each guarded by the same mask as its read.
            TextBindingAdapters.setTextValue(this.firstInput, brandName);
            this.thirdLayout.setEnabled(thirdLayoutEnabled);
        }
        if ((0x920L & dirtyFlags) != 0x0L) {
            // brandCode becomes firstLayout's error text, plate secondLayout's, modelCode
            // thirdLayout's and errorMessage fourthLayout's.
            ViewBindingAdapters.setErrorText(this.firstLayout, brandCode);
        }
        if ((0x940L & dirtyFlags) != 0x0L) {
            TextBindingAdapters.setTextValue(this.titleLabel, hint);
        }
        if ((dirtyFlags & 0x901L) != 0x0L) {
            TextBindingAdapters.setTextValue(this.secondInput, vehicleType);
        }
        if ((dirtyFlags & 0x910L) != 0x0L) {
            ViewBindingAdapters.setErrorText(this.secondLayout, plate);
        }
        if ((dirtyFlags & 0x908L) != 0x0L) {
            TextBindingAdapters.setTextValue(this.thirdInput, modelName);
        }
        if ((dirtyFlags & 0x902L) != 0x0L) {
            ViewBindingAdapters.setErrorText(this.thirdLayout, modelCode);
        }
        if ((0xD80L & dirtyFlags) != 0x0L) {
            TextBindingAdapters.setTextValue(this.fourthInput, fourthText);
        }
        if ((dirtyFlags & 0xB80L) != 0x0L) {
            ViewBindingAdapters.setErrorText(this.fourthLayout, errorMessage);
        }
        // Flushes the toolbar's own pending bindings in this same pass, after its listener and
        // level were set above.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if either this binding or the toolbar has unprocessed flags.
        synchronized (AccountFormBinding.this) {
            if (AccountFormBinding.this.dirtyFlags != 0) {
                return true;
            }
        }
        if (AccountFormBinding.this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (AccountFormBinding.this) {
            // The flags are replaced, not ORed, because 0x800 alone is part of every mask in
            // executeBindings.
            AccountFormBinding.this.dirtyFlags = 2048L;
        }
        // The toolbar is invalidated too, so a full pass also rebuilds it.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // A true result tells the library to schedule a rebind. Slots 0–6 react only to fieldId 0,
        // while slot 7 reacts to fieldIds 0, 6 and 24.
        boolean handled = true;
        changed: {
            boolean result = false;
            switch (localFieldId) {
                case 0: {
                    final MutableLiveData liveData = (MutableLiveData) o;
                    result = this.onNameChanged(fieldId);
                    break;
                }
                case 1: {
                    final LiveData liveData = (LiveData) o;
                    result = this.onEmailChanged(fieldId);
                    break;
                }
                case 2: {
                    final LiveData liveData = (LiveData) o;
                    result = this.onErrorTextChanged(fieldId);
                    break;
                }
                case 3: {
                    final LiveData liveData = (LiveData) o;
                    result = this.onLabelChanged(fieldId);
                    break;
                }
                case 4: {
                    final LiveData liveData = (LiveData) o;
                    result = this.onPasswordChanged(fieldId);
                    break;
                }
                case 5: {
                    final LiveData liveData = (LiveData) o;
                    result = this.onHintChanged(fieldId);
                    break;
                }
                case 6: {
                    final ObservableField<String> observableField = (ObservableField<String>) o;
                    result = this.onStringResourceChanged(fieldId);
                    break;
                }
                case 7: {
                    final FormField formField = (FormField) o;
                    // fieldId 0 means the FormField changed as a whole. 6 raises 0x200, which
                    // refreshes the error text, and 24 raises 0x400, which refreshes the input
                    // text.
                    if (fieldId == 0) {
                        synchronized (AccountFormBinding.this) {
                            AccountFormBinding.this.dirtyFlags |= 0x80L;
                        }
                        break changed;
                    }
                    if (fieldId == 6) {
                        synchronized (AccountFormBinding.this) {
                            AccountFormBinding.this.dirtyFlags |= 0x200L;
                        }
                        break changed;
                    }
                    // Any other FormField property id is ignored and no rebind is requested.
                    if (fieldId != 24) {
                        return false;
                    }
                    synchronized (AccountFormBinding.this) {
                        AccountFormBinding.this.dirtyFlags |= 0x400L;
                        break changed;
                    }
                }
            }
            // Reached only from slots 0–6 or an unknown slot, where result stays false; slot-7
            // hits leave handled true through break changed.
            handled = result;
        }
        return handled;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's LiveData observers follow the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        boolean handled = false;
        // Only variable id 25 is accepted. It is stored in the base class's viewModel field,
        // raises 0x100, notifies property listeners and schedules a rebind. Any other id returns
        // false.
        if (25 == variableId) {
            super.viewModel = (VehicleInfoViewModel) o;
            synchronized (AccountFormBinding.this) {
                AccountFormBinding.this.dirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            handled = true;
        }
        return handled;
    }
}
