/*
 * Binds the driver-info edit form to an EditDriverViewModel and tracks one bit in mDirtyFlags for
 * each observed value. Observers report changes through onFieldChange, which sets the matching
 * bit; a true return makes the framework request a rebind. setVariable and invalidateAll set two
 * higher bits that force every value to be re-read. executeBindings takes and clears the flags,
 * moves its observers onto whatever the current view model exposes, pushes only the affected
 * values into the views and then runs the included toolbar binding. Button clicks come back
 * through onClick with a per-button id and are routed into the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.daltarix.android.library.widget.imageview.CircleImageView;
import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.edittext.ValidationEditText;

import adapters.TextBindingAdapters;
import app.analytics.EventTracker;
import app.home.viewmodel.ResultListener;
import callback.ClickHandler;
import app.extensions.ViewBindingAdapters;
import common.TextFormatter;
import app.extensions.ViewExtensionsKt;
import app.hilt.EditDriverViewModel;
import app.hilt.ToolbarConfig;
import app.picker.BottomSheetFactory;
import app.picker.BottomSheetLiveData;
import kotlin.collections.CollectionsKt;
import events.Event;
import ui.input.ValidatedFieldB;
import ui.input.ValidatedFieldC;
import ui.input.ValidatedFieldD;
import ui.input.ValidatedFieldE;
import ui.input.ValidatedFieldF;
import ui.input.ValidatedFieldH;

public final class EditDriverInfoBindingImpl extends FormBinding2 implements ClickHandler.ClickCallback {
    /**
     * Slot layout for mapBindings: the root view at slot 0 includes the toolbar layout, and that
     * included binding lands in slot 16 of the 18-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps ids of views that have no binding expression to their slot; its single entry places one
     * view at slot 17, which the constructor reads once.
     */
    public static final SparseIntArray sViewIdsToIndex;
    public final CircleImageView mboundView1;
    public final TextInputEditText mboundView3;
    public final ValidationEditText mboundView4;
    public final TextInputEditText mboundView5;
    public final ValidationEditText mboundView6;
    public final ValidationEditText nameVE;
    public final ValidationEditText phoneVE;
    public final ValidationEditText surnameVE;
    /**
     * Click callbacks with ids 1 (mCallback43), 2 (mCallback44) and 3 (mCallback45); the cases in
     * onClick switch on these ids, so the two places must stay in step.
     */
    public final ClickHandler mCallback43;
    public final ClickHandler mCallback44;
    public final ClickHandler mCallback45;
    public final AppToolbarBinding toolbar;
    public final AppCompatTextView txtTitle;
    /**
     * Bits 0 to 14 follow the observable registered under the same local id, bit 15 (0x8000) marks
     * a new view model and bit 16 (0x10000) a full invalidate. Bits 17 and 18 exist only in the
     * local copy inside executeBindings. Reads and writes synchronize on this.
     */
    public long mDirtyFlags;
    public final AppCompatImageView mboundView9;

    static {
        String[] layoutNames = {"layout_app_toolbar"};
        includedLayouts.setIncludes(0, layoutNames, new int[]{16}, new int[]{2131558596});
        sViewIdsToIndex = new SparseIntArray();
        sViewIdsToIndex.put(2131362238, 17);
    }

    public EditDriverInfoBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // All 18 slots are resolved first so the private constructor can hand views to the
        // superclass before it assigns its own fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includedLayouts, sViewIdsToIndex));
    }

    private EditDriverInfoBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // Slots 14, 15, 8, 11 and 7 go to the superclass; the btnCancel, btnSave, email, nameCv
        // and previewCity fields cleared below are inherited from it.
        super(bindingComponent, view, (AppCompatButton) mapBindings[14], (AppCompatButton) mapBindings[15], (TextInputEditText) mapBindings[8], (ValidationEditText) mapBindings[11], (BackgroundTextInputLayout) mapBindings[7]);
        final AppCompatTextView textView = (AppCompatTextView) mapBindings[17];
        // This value does not survive: invalidateAll at the end of the constructor replaces it
        // with the full-invalidate bit alone.
        this.mDirtyFlags = -1L;
        // Clearing each tag removes the marker that mapBindings used to locate the bound view.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.email.setTag(null);
        this.nameCv.setTag(null);
        this.previewCity.setTag(null);
        this.toolbar = (AppToolbarBinding) mapBindings[16];
        // Registering the toolbar as a contained binding ties it into this binding's rebind and
        // lifecycle handling.
        this.setContainedBinding(this.toolbar);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.mboundView1 = (CircleImageView) mapBindings[1];
        this.mboundView1.setTag(null);
        this.nameVE = (ValidationEditText) mapBindings[10];
        this.nameVE.setTag(null);
        this.surnameVE = (ValidationEditText) mapBindings[12];
        this.surnameVE.setTag(null);
        this.phoneVE = (ValidationEditText) mapBindings[13];
        this.phoneVE.setTag(null);
        this.txtTitle = (AppCompatTextView) mapBindings[2];
        this.txtTitle.setTag(null);
        this.mboundView3 = (TextInputEditText) mapBindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ValidationEditText) mapBindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextInputEditText) mapBindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ValidationEditText) mapBindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (AppCompatImageView) mapBindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        this.setRootTag(view);
        this.mCallback44 = new ClickHandler(this, 2);
        this.mCallback45 = new ClickHandler(this, 3);
        this.mCallback43 = new ClickHandler(this, 1);
        // Marks everything dirty and schedules the first bind, and that first pass is also the one
        // that attaches the click listeners.
        this.invalidateAll();
    }

    /**
     * Routes a click by callback id. Each case reads viewModel at click time and does nothing
     * while it is null, so the listeners do not need re-attaching when the view model changes.
     */
    @Override
    public final void onClick(final View view, final int n) {
        switch (n) {
            default: {
                return;
            }
            // Id 3 is the save button's callback and hands straight to the view model.
            case 3: {
                final EditDriverViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSaveClick();
                    return;
                }
                return;
            }
            // Id 2 belongs to btnCancel, whose visibility executeBindings ties to notEditMode. It
            // logs the analytics event first, then sets viewMode to false and editRequested to
            // true.
            case 2: {
                final EditDriverViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    EventTracker.Defaults.logEvent(viewModel2.analytics, "EditDriverInfo");
                    viewModel2.viewMode.setValue(Boolean.FALSE);
                    viewModel2.editRequested.setValue(Boolean.TRUE);
                    return;
                }
                return;
            }
            // Id 1 belongs to previewCity. It builds a picker config whose selection goes to a
            // ResultListener on the view model, takes its title from a string resource and lists
            // vehicleOptions through toList. The config is wrapped in an Event and posted to the
            // live data held by cityPickerEvent; postValue hands delivery to the main thread.
            case 1: {
                final EditDriverViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    final BottomSheetLiveData pickerEvent = (BottomSheetLiveData) viewModel3.cityPickerEvent.getValue();
                    final BottomSheetFactory.SheetConfig config = new BottomSheetFactory.SheetConfig<>();
                    config.onSelected = new ResultListener(viewModel3, 1);
                    config.title = viewModel3.resources.getString(2132017902);
                    config.items = CollectionsKt.toList(viewModel3.vehicleOptions);
                    config.labeler = EditDriverViewModel.CITY_LABEL_PROVIDER;
                    pickerEvent.postValue(new Event(config));
                }
            }
        }
    }

    /**
     * The dirty bits are taken and cleared under the lock, so a change that arrives during the
     * pass marks a fresh set for the next pass instead of being lost. Each value is read only when
     * its own bit, bit 15 or bit 16 is set, which is why most masks below have the form 0x18000
     * plus one bit.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EditDriverViewModel viewModel = this.viewModel;
        Boolean editModeValue;
        int avatarPlaceholder;
        ToolbarConfig toolbarConfig;
        ValidatedFieldF nameField;
        String emailText;
        boolean licenseEditable;
        String fullNameText;
        ValidatedFieldC identityField;
        String licenseText;
        boolean saveEnabled;
        ValidatedFieldB licenseField;
        String identityText;
        ValidatedFieldH surnameField;
        ValidatedFieldD nameCvField;
        String avatarUrl;
        boolean notEditMode;
        String toolbarTitle;
        MutableLiveData editModeLiveData;
        ValidatedFieldE phoneField;
        boolean editMode;
        // 0x1ffff covers bits 0 to 16. When none of them is set, the else branch gives every value
        // its default, none of the guarded view updates below run, and only the toolbar's own pass
        // still happens.
        if ((0x1ffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x18001L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.emailText;
                } else {
                    liveData = null;
                }
                // Moves the observer for local id 0 onto the current LiveData, or removes it when
                // the view model is null, so a replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    emailText = (String) liveData.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.fullNameText;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    fullNameText = (String) liveData.getValue();
                } else {
                    fullNameText = null;
                }
            } else {
                fullNameText = null;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                if (viewModel != null) {
                    editModeLiveData = viewModel.editMode;
                } else {
                    editModeLiveData = null;
                }
                updateLiveDataRegistration(2, editModeLiveData);
                if (editModeLiveData != null) {
                    editModeValue = (Boolean) editModeLiveData.getValue();
                } else {
                    editModeValue = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset editMode gives editMode
                // false and notEditMode true.
                editMode = safeUnbox(editModeValue);
                notEditMode = safeUnbox(Boolean.valueOf(!editMode));
            } else {
                // These stay false when bits 2, 15 and 16 are clear, but the views that use them
                // are skipped by the same 0x18004 mask below.
                editModeLiveData = null;
                editModeValue = null;
                editMode = false;
                notEditMode = false;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    // avatarPlaceholder is a plain field and is refreshed only together with
                    // avatarUrl, under bit 13 or a view-model change; a null view model gives
                    // placeholder 0.
                    avatarPlaceholder = viewModel.avatarPlaceholder;
                    liveData = viewModel.avatarUrl;
                } else {
                    avatarPlaceholder = 0;
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    avatarUrl = (String) liveData.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarPlaceholder = 0;
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                if (viewModel != null) {
                    identityField = viewModel.identityField;
                } else {
                    identityField = null;
                }
                // updateRegistration observes the field object itself under local id 3, and
                // onFieldChange maps that id back to bit 3.
                updateRegistration(3, identityField);
            } else {
                identityField = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.licenseText;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    licenseText = (String) liveData.getValue();
                } else {
                    licenseText = null;
                }
            } else {
                licenseText = null;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                if (viewModel != null) {
                    phoneField = viewModel.phoneField;
                } else {
                    phoneField = null;
                }
                updateRegistration(5, phoneField);
            } else {
                phoneField = null;
            }
            // toolbarConfig is not observed, so a change to it shows only after a new view model
            // or a full invalidate.
            toolbarConfig = (dirtyFlags & 0x18000L) != 0L && viewModel != null ? viewModel.toolbarConfig : null;
            if ((dirtyFlags & 0x18040L) != 0L) {
                if (viewModel != null) {
                    nameField = viewModel.nameField;
                } else {
                    nameField = null;
                }
                updateRegistration(6, nameField);
            } else {
                nameField = null;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.saveEnabled;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                saveEnabled = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                if (viewModel != null) {
                    licenseField = viewModel.licenseField;
                } else {
                    licenseField = null;
                }
                updateRegistration(8, licenseField);
            } else {
                licenseField = null;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.identityText;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    identityText = (String) liveData.getValue();
                } else {
                    identityText = null;
                }
            } else {
                identityText = null;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                if (viewModel != null) {
                    surnameField = viewModel.surnameField;
                } else {
                    surnameField = null;
                }
                updateRegistration(10, surnameField);
            } else {
                surnameField = null;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                androidx.databinding.ObservableField titleObservable;
                if (viewModel != null) {
                    // The title string is wrapped in a new observable on each pass that reaches
                    // this point and registered under id 11, which replaces the observer on the
                    // previous wrapper.
                    titleObservable = TextFormatter.toObservable(viewModel.resources.getString(2132017912));
                } else {
                    titleObservable = null;
                }
                updateRegistration(11, titleObservable);
                if (titleObservable != null) {
                    toolbarTitle = (String) titleObservable.get();
                } else {
                    toolbarTitle = null;
                }
            } else {
                toolbarTitle = null;
            }
            if ((dirtyFlags & 0x19000L) != 0L) {
                if (viewModel != null) {
                    nameCvField = viewModel.nameCvField;
                } else {
                    nameCvField = null;
                }
                updateRegistration(12, nameCvField);
            } else {
                nameCvField = null;
            }
            // Bits 2, 14, 15 and 16 are masked together because the license input's enabled state
            // depends on both editMode and licenseEditable.
            final long editableFlags = dirtyFlags & 0x1c004L;
            if (editableFlags != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.licenseEditable;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                licenseEditable = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // The outcome is recorded in local bit 18 when the license is editable and in bit
                // 17 otherwise; these bits never reach mDirtyFlags.
                if (editableFlags != 0L) {
                    if (licenseEditable) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                licenseEditable = false;
            }
        } else {
            saveEnabled = false;
            licenseEditable = false;
            emailText = null;
            nameCvField = null;
            avatarPlaceholder = 0;
            toolbarTitle = null;
            notEditMode = false;
            avatarUrl = null;
            surnameField = null;
            phoneField = null;
            toolbarConfig = null;
            nameField = null;
            editModeLiveData = null;
            fullNameText = null;
            editModeValue = null;
            editMode = false;
            identityText = null;
            identityField = null;
            licenseText = null;
            licenseField = null;
        }
        // edit mode is re-read only when the license field itself is editable
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                editModeLiveData = viewModel.editMode;
            }
            updateLiveDataRegistration(2, editModeLiveData);
            // Falls back to the value read earlier when the LiveData is null. Example: if only
            // licenseEditable changed (0x4000), the editMode block above was skipped and left
            // editMode false; with licenseEditable true, bit 18 leads here so the real editMode is
            // used below.
            editMode = safeUnbox(editModeLiveData != null ? (Boolean) editModeLiveData.getValue() : editModeValue);
        }
        final long licenseEditableFlags = dirtyFlags & 0x1c004L;
        // True only when both flags hold. For example, licenseEditable true with editMode false
        // gives false, and both true gives true.
        final boolean licenseInputEnabled = licenseEditableFlags != 0L && licenseEditable ? editMode : false;
        // Edit mode drives the visibility of the cancel and save buttons and of mboundView9, the
        // enabled state of email, and validation on nameCv, name, surname, phone and mboundView4.
        if ((dirtyFlags & 0x18004L) != 0L) {
            ViewBindingAdapters.setVisible(this.btnCancel, notEditMode);
            ViewBindingAdapters.setVisible(this.btnSave, editMode);
            this.email.setEnabled(editMode);
            ViewBindingAdapters.setValidationEnabled(this.nameCv, editMode);
            ViewBindingAdapters.setValidationEnabled(this.nameVE, editMode);
            ViewBindingAdapters.setValidationEnabled(this.surnameVE, editMode);
            ViewBindingAdapters.setValidationEnabled(this.phoneVE, editMode);
            ViewBindingAdapters.setValidationEnabled(this.mboundView4, editMode);
            ViewBindingAdapters.setVisible(this.mboundView9, editMode);
        }
        // Listeners are attached only on a full invalidate (bit 16) and not on a view-model
        // change, because the handlers look up the view model when clicked.
        if ((dirtyFlags & 0x10000L) != 0L) {
            this.btnCancel.setOnClickListener(this.mCallback44);
            this.btnSave.setOnClickListener(this.mCallback45);
            this.previewCity.setOnClickListener(this.mCallback43);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            this.btnSave.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            TextBindingAdapters.setText(this.email, emailText);
        }
        if ((0x19000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setValidatedField(this.nameCv, nameCvField);
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            ToolbarConfig.apply(this.toolbar, toolbarConfig);
        }
        if ((0x18800L & dirtyFlags) != 0L) {
            this.toolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            final CircleImageView imageView = this.mboundView1;
            // A null or empty URL sets the placeholder resource directly instead of loading;
            // otherwise the loader also receives the placeholder.
            if (avatarUrl != null && avatarUrl.length() != 0) {
                ViewExtensionsKt.loadImage(imageView, avatarUrl, avatarPlaceholder, false);
            } else {
                imageView.setImageResource(avatarPlaceholder);
            }
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            ViewBindingAdapters.setValidatedField(this.nameVE, nameField);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ViewBindingAdapters.setValidatedField(this.surnameVE, surnameField);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            ViewBindingAdapters.setValidatedField(this.phoneVE, phoneField);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            TextBindingAdapters.setText(this.txtTitle, fullNameText);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            TextBindingAdapters.setText(this.mboundView3, identityText);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            ViewBindingAdapters.setValidatedField(this.mboundView4, identityField);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            TextBindingAdapters.setText(this.mboundView5, licenseText);
        }
        // Validation on the license input follows licenseInputEnabled whenever editMode,
        // licenseEditable or the view model changed.
        if (licenseEditableFlags != 0L) {
            ViewBindingAdapters.setValidationEnabled(this.mboundView6, licenseInputEnabled);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            ViewBindingAdapters.setValidatedField(this.mboundView6, licenseField);
        }
        // Runs the included toolbar binding's pending work after the config and title above have
        // been pushed into it.
        executeBindingsOn(this.toolbar);
    }

    /**
     * Reports pending work when any bit is set here or when the included toolbar has pending
     * bindings of its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with bit 16 alone. Every mask in executeBindings includes that bit, so
     * the next pass re-reads all values and re-attaches the listeners; the toolbar is invalidated
     * as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Serves local id 5, the phone field. Like each helper below, it sets its bit only for
     * property id 0 and returns true so a rebind is requested; any other property id returns
     * false.
     */
    public final boolean onChangeEnabledState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 11, the observable wrapping the toolbar title, and sets bit 11.
     */
    public final boolean onChangeImageField(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 7, the saveEnabled LiveData, and sets bit 7.
     */
    public final boolean onChangeLoadingLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 2, the editMode LiveData, and sets bit 2.
     */
    public final boolean onChangeSaveLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 4, the licenseText LiveData, and sets bit 4.
     */
    public final boolean onChangeTitleLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 6, the name field, and sets bit 6.
     */
    public final boolean onChangeSelectedItem(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 0, the emailText LiveData, and sets bit 0.
     */
    public final boolean onChangeWarningLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 8, the license field, and sets bit 8.
     */
    public final boolean onChangeSubtitleLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 3, the identity field, and sets bit 3.
     */
    public final boolean onChangeFormState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 9, the identityText LiveData, and sets bit 9.
     */
    public final boolean onChangeHintLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 12, the nameCv field, and sets bit 12.
     */
    public final boolean onChangeDocumentLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 10, the surname field, and sets bit 10.
     */
    public final boolean onChangeValidation(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 1, the fullNameText LiveData, and sets bit 1.
     */
    public final boolean onChangeNameLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 13, the avatarUrl LiveData, and sets bit 13.
     */
    public final boolean onChangeCityLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the local id used by the registration calls in executeBindings, while n2 is
     * the changed property id. Id 14, licenseEditable, is handled inline and sets bit 14 only for
     * property id 0.
     */
    @Override
    public final boolean onFieldChange(int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 14: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16384L;
                        return true;
                    }
                }
                return false;
            }
            case 13: {
                return this.onChangeCityLiveData(n2);
            }
            case 12: {
                return this.onChangeDocumentLiveData(n2);
            }
            case 11: {
                return this.onChangeImageField(n2);
            }
            case 10: {
                return this.onChangeValidation(n2);
            }
            case 9: {
                return this.onChangeHintLiveData(n2);
            }
            case 8: {
                return this.onChangeSubtitleLiveData(n2);
            }
            case 7: {
                return this.onChangeLoadingLiveData(n2);
            }
            case 6: {
                return this.onChangeSelectedItem(n2);
            }
            case 5: {
                return this.onChangeEnabledState(n2);
            }
            case 4: {
                return this.onChangeTitleLiveData(n2);
            }
            case 3: {
                return this.onChangeFormState(n2);
            }
            case 2: {
                return this.onChangeSaveLiveData(n2);
            }
            case 1: {
                return this.onChangeNameLiveData(n2);
            }
            case 0: {
                return this.onChangeWarningLiveData(n2);
            }
        }
    }

    /**
     * Forwards the owner to the toolbar so its LiveData observers follow the same lifecycle as
     * this binding's.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 25; any other id returns false. Setting bit 15 brings every mask
     * into play on the next pass without re-attaching listeners, and the cast fails with
     * ClassCastException for a value of another type.
     */
    @Override
    public final boolean setVariable(final int n, final Object viewModel) {
        if (25 == n) {
            this.viewModel = (EditDriverViewModel) viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
