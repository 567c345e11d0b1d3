/*
 * Binds a searchable list screen to a ListViewModel. The search field shows the view model's
 * searchQuery and writes edits back to it, the input layout shows stateLiveData as error text, a
 * subtitle shows a resource string, and the included toolbar gets a back listener. Dirty bits: 1
 * for the subtitle observable (slot 0), 2 for searchQuery (slot 1), 4 for stateLiveData (slot 2),
 * 8 for the view model variable and 0x10 for a full invalidation. Observers and setVariable only
 * set bits; executeBindings clears them under the lock and updates the views whose masks match.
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
import androidx.recyclerview.widget.RecyclerView;

import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import app.paymentchannel.ListViewModel;
import app.paymentchannel.PaymentChannelRetryListener;
import adapters.TextBindingAdapters;

public final class PlaceSearchBinding extends ListFieldBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the toolbar layout is included at slot 5, and four more ID'd views fill slots
        // 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_app_toolbar"}, new int[] {5}, new int[] {2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362631, 6);
        sViewsWithIds.put(2131362179, 7);
        sViewsWithIds.put(2131362630, 8);
        sViewsWithIds.put(2131362545, 9);
    }


    public PlaceSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlaceSearchBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slots 3, 4, 9, 2, 8 and 1 are handed to the base class in its parameter order; a view of
        // another type at any of them fails here with ClassCastException.
        super(bindingComponent, root, (BackgroundTextInputLayout) bindings[3], (TextInputEditText) bindings[4], (AppCompatButton) bindings[9], (RecyclerView) bindings[2], (TextView) bindings[8], (TextView) bindings[1]);
        BackgroundTextInputLayout tilParent = (BackgroundTextInputLayout) bindings[3];
        TextInputEditText etField = (TextInputEditText) bindings[4];
        View mboundView7 = (View) bindings[7];
        AppCompatButton btnImage = (AppCompatButton) bindings[9];
        RecyclerView recyclerList = (RecyclerView) bindings[2];
        TextView mboundView8 = (TextView) bindings[8];
        TextView textInputLayout2 = (TextView) bindings[6];
        this.tilParent.setTag(null);
        this.etField.setTag(null);
        // The toolbar binding is assigned and registered before invalidateAll, which calls into
        // it.
        this.toolbarBinding = ((AppToolbarBinding) bindings[5]) ;
        setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerList.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x10.
     */
    public long dirtyFlags = -1L;
    public final AppToolbarBinding toolbarBinding;

    @Override
    public final void executeBindings() {
        String viewModelGetStringResourcesGetStringLabelTitleText;
        PaymentChannelRetryListener paymentChannelRetryListener;
        String viewModelSearchQueryValue;
        String viewModelStateLiveDataValue;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ListViewModel viewModel = this.viewModel;
        // Example: setVariable marks bit 8, so all four inner masks match; a searchQuery change
        // marks only bit 2 and refreshes just the search field.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField labelTitle;
                if (viewModel != null) {
                    // The wrapped string is registered in slot 0, so its changes arrive through
                    // onChangeViewModelLoadingValue as bit 1.
                    labelTitle = TextFormatter.observableOf(viewModel.resources.getString(2132017862));
                } else {
                    labelTitle = null;
                }
                updateRegistration(0, labelTitle);
                if (labelTitle != null) {
                    viewModelGetStringResourcesGetStringLabelTitleText = (String) labelTitle.get();
                } else {
                    viewModelGetStringResourcesGetStringLabelTitleText = null;
                }
            } else {
                viewModelGetStringResourcesGetStringLabelTitleText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData searchQuery;
                if (viewModel != null) {
                    searchQuery = viewModel.searchQuery;
                } else {
                    searchQuery = null;
                }
                // LiveData slots are observed only while a lifecycle owner is set; registering
                // null removes the previous observer.
                updateLiveDataRegistration(1, searchQuery);
                if (searchQuery != null) {
                    viewModelSearchQueryValue = (String) searchQuery.getValue();
                } else {
                    viewModelSearchQueryValue = null;
                }
            } else {
                viewModelSearchQueryValue = null;
            }
            // Rebuilt only on bit 8 or 0x10, and null when there is no view model.
            paymentChannelRetryListener = (dirtyFlags & 0x18L) != 0L && viewModel != null ? new PaymentChannelRetryListener(viewModel) : null;
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData stateLiveData;
                if (viewModel != null) {
                    stateLiveData = viewModel.stateLiveData;
                } else {
                    stateLiveData = null;
                }
                updateLiveDataRegistration(2, stateLiveData);
                if (stateLiveData != null) {
                    viewModelStateLiveDataValue = (String) stateLiveData.getValue();
                } else {
                    viewModelStateLiveDataValue = null;
                }
            } else {
                viewModelStateLiveDataValue = null;
            }
        } else {
            viewModelStateLiveDataValue = null;
            viewModelGetStringResourcesGetStringLabelTitleText = null;
            viewModelSearchQueryValue = null;
            paymentChannelRetryListener = null;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // The state value becomes the layout's error text; with no view model null is passed.
            ViewBindingAdapters.setErrorText(tilParent, viewModelStateLiveDataValue);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Sets the field from searchQuery; an edit written back through listener marks bit 2,
            // and the next pass returns here.
            TextBindingAdapters.setText(etField, viewModelSearchQueryValue);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // One-time setup on full invalidation only: the inverse listener, toolbar level 1 and
            // the list divider are not reapplied when the view model changes.
            TextBindingAdapters.setClickHandler(etField, null, listener);
            toolbarBinding.setLevel(1);
            ViewBindingAdapters.setHorizontalDivider(recyclerList, 2131231022);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            toolbarBinding.setOnBackListener(paymentChannelRetryListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextBindingAdapters.setText(tvSubtitle, viewModelGetStringResourcesGetStringLabelTitleText);
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
        // Only 0x10 is needed because every mask in executeBindings includes it.
        this.dirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 is the subtitle observable, 1
        // searchQuery, 2 stateLiveData. Only fieldId 0, a whole-value change, marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingValue(fieldId);
            case 1 :
                return onChangeViewModelLabelSearchQueryTitle(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Handles slot 0, the subtitle observable, by marking bit 1.
     */
    public final boolean onChangeViewModelLoadingValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, searchQuery, by marking bit 2.
     */
    public final boolean onChangeViewModelLabelSearchQueryTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets both this binding's LiveData slots and the toolbar's bindings
        // observe.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 25; a value that is not a ListViewModel throws ClassCastException.
        if (25 == variableId) {
            this.viewModel = (ListViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Writes the edited text back into the view model's search query
    public final InverseBindingListener listener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the outer binding's current etField and view model on each edit, so a later
            // setVariable takes effect without recreating the listener.
            final ListFieldBinding binding = PlaceSearchBinding.this;
            final String string = TextBindingAdapters.getTextValue(binding.etField);
            final ListViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> searchQuery = viewModel.searchQuery;
                // Nothing is written when the view model or its searchQuery is null, and the edit
                // then stays only in the field.
                if (searchQuery != null) {
                    searchQuery.setValue(string);
                }
            }
        }
    };
}
