/*
 * Binds a map screen to a TripViewModel: a map view, a follow button and five included card
 * layouts (top, center, two route selectors and bottom). Setting the model, or a change in one of
 * the observed LiveData or ObservableField values, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits, re-reads the affected values and hands the model and
 * values to the map and the included bindings, then runs each included binding's own pending work.
 * The included bindings are kept in step through invalidateAll, hasPendingBindings and
 * setLifecycleOwner, and a click on the follow button arrives in _internalCallbackOnClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.Placeholder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.widget.map.yandex.YandexMapView;

import callback.ClickHandler;
import widget.map.GridRenderParams;
import app.sytavia.OngoingMapListener;
import app.sytavia.TripViewModel;

public final class SytaViaBinding
extends MainMapBinding implements ClickHandler.Listener {
    /**
     * Twenty-four binding slots; the five included layouts sit inside slot 1, and their bindings
     * land in slots 6 to 10 in the order listed.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x80 track local slots 0 to 7, 0x100 the view model and 0x200 a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click listener for the follow button; its id 1 comes back as sourceId.
     */
    public final ClickHandler mCallback26;

    static {
        String[] arrstring = new String[]{"layout_ongoing_trip_top_card", "layout_ongoing_trip_center_card", "layout_ongoing_trip_route_selector", "layout_ongoing_trip_route_selector_invisible", "layout_ongoing_trip_bottom_card"};
        int[] arrn = new int[]{6, 7, 8, 9, 10};
        int[] arrn2 = new int[]{2131558619, 2131558616, 2131558617, 2131558618, 2131558615};
        includedLayouts.setIncludes(1, arrstring, arrn, arrn2);
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are mapped to slot 5 and to slots 11 to 23, so mapBindings
        // fills those entries.
        sViewsWithIds.put(2131362398, 5);
        sViewsWithIds.put(2131362298, 11);
        sViewsWithIds.put(2131362297, 12);
        sViewsWithIds.put(2131362653, 13);
        sViewsWithIds.put(2131362651, 14);
        sViewsWithIds.put(2131362652, 15);
        sViewsWithIds.put(2131362549, 16);
        sViewsWithIds.put(2131362865, 17);
        sViewsWithIds.put(2131362548, 18);
        sViewsWithIds.put(2131362575, 19);
        sViewsWithIds.put(2131362547, 20);
        sViewsWithIds.put(2131362546, 21);
        sViewsWithIds.put(2131363139, 22);
        sViewsWithIds.put(2131363186, 23);
    }

    public SytaViaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, sViewsWithIds));
    }

    private SytaViaBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slot 5 holds a plain view, so its InfoRowBinding is created by bind when that view
        // exists and is null otherwise.
        super(bindingComponent, root, (LiveDataVisibilityBinding) bindings[10], (ItemDetailContentBinding) bindings[6], (ButtonPanelBinding) bindings[7], (FloatingActionButton) bindings[4], bindings[5] != null ? InfoRowBinding.bind((View) bindings[5]) : null, (ConstraintLayout) bindings[3], (YandexMapView) bindings[2], (FrameLayout) bindings[21], (SwitchCompat) bindings[18], (CardView) bindings[16], (AppCompatButton) bindings[19], (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[17], (ButtonGroupBinding) bindings[8], (PlainBindingImpl) bindings[9]);
        LiveDataVisibilityBinding bottomCardBinding = (LiveDataVisibilityBinding) bindings[10];
        ItemDetailContentBinding topCardBinding = (ItemDetailContentBinding) bindings[6];
        ButtonPanelBinding centerCardBinding = (ButtonPanelBinding) bindings[7];
        FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[4];
        Guideline guideline = (Guideline) bindings[12];
        Guideline guideline2 = (Guideline) bindings[11];
        Object infoRowView = bindings[5];
        InfoRowBinding infoRowBinding = infoRowView != null ? InfoRowBinding.bind((View) infoRowView) : null;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        YandexMapView yandexMapView = (YandexMapView) bindings[2];
        FrameLayout frameLayout = (FrameLayout) bindings[21];
        Barrier barrier = (Barrier) bindings[20];
        SwitchCompat switchCompat = (SwitchCompat) bindings[18];
        CardView cardView = (CardView) bindings[16];
        AppCompatButton appCompatButton = (AppCompatButton) bindings[19];
        Placeholder placeholder = (Placeholder) bindings[14];
        Placeholder placeholder2 = (Placeholder) bindings[15];
        Placeholder placeholder3 = (Placeholder) bindings[13];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[17];
        ButtonGroupBinding routeSelectorBinding = (ButtonGroupBinding) bindings[8];
        PlainBindingImpl routeSelectorInvisibleBinding = (PlainBindingImpl) bindings[9];
        Barrier barrier2 = (Barrier) bindings[22];
        Barrier barrier3 = (Barrier) bindings[23];
        // Each included binding is registered as a child, so its rebind requests route through
        // this binding.
        this.setContainedBinding(this.bottomCard);
        this.setContainedBinding(this.topCard);
        this.setContainedBinding(this.centerCard);
        this.followButton.setTag(null);
        this.mapContainer.setTag(null);
        this.mapView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.coordinatorLayout.setTag(null);
        this.setContainedBinding(this.routeSelector);
        this.setContainedBinding(this.routeSelectorInvisible);
        this.setRootTag(root);
        // The click handler is created before invalidateAll, so it exists before any pass attaches
        // it to the follow button.
        this.mCallback26 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        TripViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.setFollowingUser(true);
        }
    }

    /**
     * Each handler sets bit 1 << slot for fieldId 0, the whole-value change, and ignores other
     * ids.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelNightMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelVisibleTerms(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change during this pass schedules
            // another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TripViewModel viewModel = this.mViewModel;
        Boolean navigationActive = null;
        String statusText;
        OngoingMapListener cameraListener;
        GridRenderParams cameraPosition;
        // 0x38c covers slots 2, 3 and 7 plus the model and full-rebind bits; the other slot bits
        // select no expression in this pass.
        if ((0x38cL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x304L) != 0L) {
                androidx.lifecycle.LiveData statusTextData;
                if (viewModel != null) {
                    statusTextData = viewModel.getNextTripTitleLive();
                } else {
                    statusTextData = null;
                }
                // The LiveData is registered in slot 2 and observed through the lifecycle owner;
                // with no model the slot is cleared and statusText is null.
                this.updateLiveDataRegistration(2, statusTextData);
                if (statusTextData != null) {
                    statusText = (String) statusTextData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField cameraPositionField;
                if (viewModel != null) {
                    cameraPositionField = viewModel.getCameraPosition();
                } else {
                    cameraPositionField = null;
                }
                this.updateRegistration(3, cameraPositionField);
                if (cameraPositionField != null) {
                    // A null field or value leaves cameraPosition null, and that null is still
                    // passed to applyCameraUpdate.
                    cameraPosition = (GridRenderParams) cameraPositionField.get();
                } else {
                    cameraPosition = null;
                }
            } else {
                cameraPosition = null;
            }
            // The camera listener is not observable, so it is fetched only when the model is set
            // or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                cameraListener = viewModel.getOngoingMapListener();
            } else {
                cameraListener = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                androidx.lifecycle.LiveData navigationActiveData;
                if (viewModel != null) {
                    navigationActiveData = viewModel.isNavigationActiveLive();
                } else {
                    navigationActiveData = null;
                }
                this.updateLiveDataRegistration(7, navigationActiveData);
                if (navigationActiveData != null) {
                    // navigationActive stays null when there is no model, no LiveData or no value,
                    // and it is passed on as null.
                    navigationActive = (Boolean) navigationActiveData.getValue();
                }
            }
        } else {
            statusText = null;
            navigationActive = null;
            cameraPosition = null;
            cameraListener = null;
        }
        // Only model or full-rebind changes rebind the cards and the map listener;
        // routeSelectorInvisible receives no model here.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.bottomCard.bindModel(viewModel);
            this.topCard.setItem(viewModel);
            this.mapView.setCameraListener(cameraListener);
            this.routeSelector.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.centerCard.setText(statusText);
        }
        // Example: the navigation LiveData emits and onFieldChange(7, …, 0) sets 0x80; 0x80 &
        // 0x38c reads just that value, 0x80 & 0x380 updates the center card's flag, and every
        // other write is skipped.
        if ((0x380L & dirtyFlags) != 0L) {
            this.centerCard.setFlag(navigationActive);
        }
        // The click listener and auto tilt are set only on a full rebind, since neither depends on
        // the model.
        if ((0x200L & dirtyFlags) != 0L) {
            this.followButton.setOnClickListener(this.mCallback26);
            this.mapView.setAutoTilt(true);
        }
        // Camera updates reach the map only when the position field or the model changed.
        if ((dirtyFlags & 0x308L) != 0L) {
            this.mapView.applyCameraUpdate(cameraPosition);
        }
        // Included bindings run after their inputs are set, so they see the new model and values
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.topCard);
        ViewDataBinding.executeBindingsOn(this.centerCard);
        ViewDataBinding.executeBindingsOn(this.routeSelector);
        ViewDataBinding.executeBindingsOn(this.routeSelectorInvisible);
        ViewDataBinding.executeBindingsOn(this.bottomCard);
    }

    public final boolean onChangeViewModelLoadingViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelCameraPosition(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelLoadingViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each of the five included bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.topCard.hasPendingBindings()) {
            return true;
        }
        if (this.centerCard.hasPendingBindings()) {
            return true;
        }
        if (this.routeSelector.hasPendingBindings()) {
            return true;
        }
        if (this.routeSelectorInvisible.hasPendingBindings()) {
            return true;
        }
        if (this.bottomCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsLoadingPlainViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // 0x200 marks a full rebind of every expression
        synchronized (this) {
            // Assigning replaces pending bits, but 0x200 already selects every group; every
            // included binding is also marked for a full rebind.
            this.mDirtyFlags = 512L;
        }
        this.topCard.invalidateAll();
        this.centerCard.invalidateAll();
        this.routeSelector.invalidateAll();
        this.routeSelectorInvisible.invalidateAll();
        this.bottomCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each case maps a local slot to the handler that sets bit 1 << slot; executeBindings
        // registers slots 2, 3 and 7, and slot 7 is handled inline.
        switch (localFieldId) {
            case 0: {
                LiveDataVisibilityBinding binding = (LiveDataVisibilityBinding) object;
                return this.onChangeViewModel(fieldId);
            }
            case 1: {
                PlainBindingImpl binding = (PlainBindingImpl) object;
                return this.onChangeViewModelIsLoadingPlainViewModel(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                return this.onChangeViewModelLoadingViewModelVisibility(fieldId);
            }
            case 3: {
                ObservableField field = (ObservableField) object;
                return this.onChangeViewModelCameraPosition(fieldId);
            }
            case 4: {
                ButtonPanelBinding binding = (ButtonPanelBinding) object;
                return this.onChangeViewModelVisibleTerms(fieldId);
            }
            case 5: {
                ItemDetailContentBinding binding = (ItemDetailContentBinding) object;
                return this.onChangeViewModelNightMode(fieldId);
            }
            case 6: {
                ButtonGroupBinding binding = (ButtonGroupBinding) object;
                return this.onChangeViewModelLoadingViewModel(fieldId);
            }
            case 7: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included binding, so their LiveData registrations can
        // observe as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.topCard.setLifecycleOwner(lifecycleOwner);
        this.centerCard.setLifecycleOwner(lifecycleOwner);
        this.routeSelector.setLifecycleOwner(lifecycleOwner);
        this.routeSelectorInvisible.setLifecycleOwner(lifecycleOwner);
        this.bottomCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Only variable id 25 is accepted, and bit 0x100 refreshes every model-dependent group;
        // other ids return false.
        if (25 == variableId) {
            this.mViewModel = (TripViewModel) object;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
