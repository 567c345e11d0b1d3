/*
 * Binds a CommunicationPrefsViewModel to three preference switches (notification, email, SMS) and
 * an included app toolbar. Each switch's checked state follows a LiveData of the view model,
 * observed at local fields 0, 1 and 3. The toolbar title follows an observable built from a
 * resource string at local field 2, and the back listener is the view model's retry callback.
 * Every change sets a dirtyFlags bit and requests a rebind, and executeBindings recomputes only
 * the values whose masks meet the snapshot. Switch clicks pass through three ClickHandler
 * instances into onClick, which hands the preference type and the clicked view to the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import app.ui.base2.CommunicationPrefsViewModel;
import app.ui.base2.RetryCallback;
import app.extensions.GenericExtensionsKt;

import com.lorvonix.domain.model.CommunicationPrefType;

public final class CommunicationPrefsBinding extends ObjectFieldBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 SMS state, 0x2 email state, 0x4 title, 0x8 phone state, 0x10 view model set, 0x20
     * full invalidate. The initial all-ones value is replaced by 0x20 in the constructor.
     */
    public long dirtyFlags = -1L;
    public final AppToolbarBinding appToolbar;
    public final SwitchCompat notificationSwitch;
    public final SwitchCompat emailSwitch;
    public final SwitchCompat smsSwitch;
    /**
     * Each handler carries the source id that onClick switches on: notification 1, email 2, SMS 3.
     */
    public final ClickHandler emailClickListener;
    public final ClickHandler smsClickListener;
    public final ClickHandler notificationClickListener;

    static {
        String[] layouts = {"layout_app_toolbar"};
        // Eight slots in all: the toolbar is included at slot 4, slots 1 to 3 hold the switches,
        // and slots 5 to 7 come from the id table.
        sIncludes.setIncludes(0, layouts, new int[] {4}, new int[] {2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362559, 5);
        sViewsWithIds.put(2131362225, 6);
        sViewsWithIds.put(2131362797, 7);
    }

    public CommunicationPrefsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommunicationPrefsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, matching slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4);
        this.appToolbar = (AppToolbarBinding) bindings[4];
        this.setContainedBinding(this.appToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.notificationSwitch = (SwitchCompat) bindings[1];
        this.notificationSwitch.setTag(null);
        this.emailSwitch = (SwitchCompat) bindings[2];
        this.emailSwitch.setTag(null);
        this.smsSwitch = (SwitchCompat) bindings[3];
        this.smsSwitch.setTag(null);
        setRootTag(root);
        // The handlers are created before invalidateAll, so the rebind it requests finds them
        // ready to attach.
        this.emailClickListener = new ClickHandler(this, 2);
        this.smsClickListener = new ClickHandler(this, 3);
        this.notificationClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask executeBindings tests, so a full invalidate recomputes
                // every value. It is also the only bit that attaches the click listeners.
                dirtyFlags = 0x20L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted. It stores the view model in the inherited data field and marks
        // bit 0x10, which reaches every value except the click listeners.
        if (25 == variableId) {
            this.data = (CommunicationPrefsViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registrations made in executeBindings observe only while a lifecycle owner
        // is set, and the owner is forwarded to the toolbar as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match executeBindings: 0 SMS, 1 email, 2 title, 3 phone state. Only fieldId 0, a
        // change of the whole value, marks a bit; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSmsState(fieldId);
            case 1 :
                return onChangeEmailState(fieldId);
            case 2 :
                return onChangeTitle(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeEmailState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeSmsState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits raised during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommunicationPrefsViewModel viewModel = (CommunicationPrefsViewModel) data;
        boolean smsChecked;
        boolean emailChecked;
        boolean notificationChecked;
        String title;
        RetryCallback retryCallback;

        // Example: the email LiveData emits, giving flags 0x2. 0x2 & 0x32 is nonzero, but 0x2 &
        // 0x31, 0x34 and 0x38 are zero, so only the email switch is re-checked.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.LiveData smsPrefState;
                if (viewModel != null) {
                    smsPrefState = viewModel.getSmsPrefState();
                } else {
                    smsPrefState = null;
                }
                // Registering null drops the old observer, so without a view model the SMS state
                // stops updating.
                updateLiveDataRegistration(0, smsPrefState);
                // safeUnbox turns a null Boolean into false, so an unset LiveData value or a null
                // view model leaves the switch unchecked.
                smsChecked = ViewDataBinding.safeUnbox(smsPrefState != null ? (Boolean) smsPrefState.getValue() : null);
            } else {
                smsChecked = false;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.LiveData emailPrefState;
                if (viewModel != null) {
                    emailPrefState = viewModel.getEmailPrefState();
                } else {
                    emailPrefState = null;
                }
                updateLiveDataRegistration(1, emailPrefState);
                emailChecked = ViewDataBinding.safeUnbox(emailPrefState != null ? (Boolean) emailPrefState.getValue() : null);
            } else {
                emailChecked = false;
            }
            // Read only for the view-model and invalidate bits; a state change alone does not
            // fetch it again.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                retryCallback = viewModel.getRetryCallback();
            } else {
                retryCallback = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.databinding.ObservableField titleField;
                if (viewModel != null) {
                    // A fresh observable is built from the resource string on each title pass and
                    // replaces the one on slot 2.
                    titleField = GenericExtensionsKt.toObservableString(viewModel.getResourceProvider().getString(2132017367));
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
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.LiveData notificationPrefState;
                if (viewModel != null) {
                    // The notification switch follows getPhonePrefState.
                    notificationPrefState = viewModel.getPhonePrefState();
                } else {
                    notificationPrefState = null;
                }
                updateLiveDataRegistration(3, notificationPrefState);
                notificationChecked = ViewDataBinding.safeUnbox(notificationPrefState != null ? (Boolean) notificationPrefState.getValue() : null);
            } else {
                notificationChecked = false;
            }
        } else {
            title = null;
            smsChecked = false;
            emailChecked = false;
            notificationChecked = false;
            retryCallback = null;
        }
        // Each write is guarded by the same mask as its computation. Values outside their mask
        // hold defaults (false or null) that would otherwise overwrite the views.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.appToolbar.setOnBackListener(retryCallback);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.appToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, notificationChecked);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The listeners are final, so they are attached only on a full invalidate.
            this.notificationSwitch.setOnClickListener(this.notificationClickListener);
            this.emailSwitch.setOnClickListener(this.emailClickListener);
            this.smsSwitch.setOnClickListener(this.smsClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailSwitch, emailChecked);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smsSwitch, smsChecked);
        }
        // Makes the title and back listener set above take effect in this pass.
        ViewDataBinding.executeBindingsOn(this.appToolbar);
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // A click with no view model bound is dropped, and any other source id does nothing.
        switch(sourceId) {
            case 1: {
                CommunicationPrefsViewModel viewModel = (CommunicationPrefsViewModel) data;
                if (viewModel != null) {
                    viewModel.onPrefSwitchChanged(CommunicationPrefType.NOTIFICATION, view);
                }
                break;
            }
            case 2: {
                CommunicationPrefsViewModel viewModel = (CommunicationPrefsViewModel) data;
                if (viewModel != null) {
                    viewModel.onPrefSwitchChanged(CommunicationPrefType.EMAIL, view);
                }
                break;
            }
            case 3: {
                CommunicationPrefsViewModel viewModel = (CommunicationPrefsViewModel) data;
                if (viewModel != null) {
                    viewModel.onPrefSwitchChanged(CommunicationPrefType.SMS, view);
                }
                break;
            }
        }
    }
}
