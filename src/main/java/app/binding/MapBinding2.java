/*
 * Binds a map screen to a SearchResultViewModel. The title observable goes to the included
 * toolbar's title, the pin location to the map camera, the location history list to the map's pin
 * markers, and a ResultRetryListener wrapping the view model to the toolbar's back action. Each
 * observable has its own slot (0 title, 1 pin location, 2 history), and its changes come back
 * through onFieldChange as bits 0x1, 0x2 and 0x4. Bit 0x8 marks a new view model and 0x10 a full
 * invalidation. executeBindings takes a snapshot of the bits, reads only what the matching masks
 * ask for, updates the views and then runs the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvonix.widget.map.yandex.YandexMapView;

import app.location2.LatLon;
import app.mapsearch.ResultRetryListener;
import app.mapsearch.SearchResultViewModel;
import widget.map.GridRenderParams;

public final class MapBinding2 extends MapBinding {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdMap;

    static {
        (includeBindings = new ViewDataBinding.IncludedLayouts(9)).setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{2}, new int[]{R.layout.layout_app_toolbar});
        (viewIdMap = new SparseIntArray()).put(R.id.map_layout, 3);
        MapBinding2.viewIdMap.put(R.id.pin_address, 4);
        MapBinding2.viewIdMap.put(R.id.address_card, 5);
        MapBinding2.viewIdMap.put(R.id.current_location_button, 6);
        MapBinding2.viewIdMap.put(R.id.fern_pin, 7);
        MapBinding2.viewIdMap.put(R.id.confirm_button, 8);
    }

    public long dirtyFlags;
    public final AppToolbarBinding toolbarBinding;

    public MapBinding2(final DataBindingComponent aF, final View view) {
        this(aF, view, ViewDataBinding.mapBindings(aF, view, 9, MapBinding2.includeBindings, MapBinding2.viewIdMap));
    }

    private MapBinding2(final DataBindingComponent aF, final View view, final Object[] array) {
        // Slots 6, 7, 1 and 8 become the superclass's views. dirtyFlags is all ones until
        // invalidateAll sets only the full-invalidation bit.
        super(aF, view, (AppCompatTextView) array[6], (View) array[7], (YandexMapView) array[1], (AppCompatButton) array[8]);
        final CardView addressCard = (CardView) array[5];
        final Placeholder mapLayoutPlaceholder = (Placeholder) array[3];
        final Placeholder pinAddressPlaceholder = (Placeholder) array[4];
        this.dirtyFlags = -1L;
        this.mapView.setTag((Object) null);
        this.toolbarBinding = (AppToolbarBinding) array[2];
        this.setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Handler for slot 1. A change to the whole pin location (field id 0) sets bit 0x2 and asks
     * for a rebind; other field ids are ignored.
     */
    public final boolean onPinLocationChanged(final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return b;
            }
        }
        b = false;
        return b;
    }

    /**
     * Handler for slot 0, the address title; it sets bit 0x1 by the same rule.
     */
    public final boolean onTitleChanged(final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return b;
            }
        }
        b = false;
        return b;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchResultViewModel viewModel = this.viewModel;
        // Each mask pairs one source bit with 0x8 and 0x10, so a new view model or a full
        // invalidation refreshes everything: 0x19 title, 0x1A pin location, 0x1C history, 0x18
        // back listener.
        final long n = dirtyFlags & 0x1FL;
        String string;
        GridRenderParams pinLocation;
        ResultRetryListener resultRetryListener;
        androidx.databinding.ObservableArrayList<LatLon> pinLocations;
        if (n != 0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                ObservableField addressTitle;
                if (viewModel != null) {
                    addressTitle = viewModel.addressTitle;
                } else {
                    addressTitle = null;
                }
                // Registering on every matching pass moves the listener to the current view
                // model's observable, or drops it when the view model is null.
                this.updateRegistration(0, addressTitle);
                if (addressTitle != null) {
                    string = (String) addressTitle.get();
                } else {
                    string = null;
                }
            } else {
                string = null;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                ObservableField pinLocationObservable;
                if (viewModel != null) {
                    pinLocationObservable = viewModel.pinLocation;
                } else {
                    pinLocationObservable = null;
                }
                this.updateRegistration(1, pinLocationObservable);
                if (pinLocationObservable != null) {
                    pinLocation = (GridRenderParams) pinLocationObservable.get();
                } else {
                    pinLocation = null;
                }
            } else {
                pinLocation = null;
            }
            // Each pass that matches 0x18 builds a new listener wrapping the current view model.
            // With no view model, the toolbar gets null.
            resultRetryListener = (dirtyFlags & 0x18L) != 0x0L && viewModel != null ? new ResultRetryListener(viewModel) : null;
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                if (viewModel != null) {
                    pinLocations = viewModel.getLocationHistory();
                } else {
                    pinLocations = null;
                }
                // The history list is registered in slot 2, so changes to the list come back
                // through onFieldChange with id 2.
                this.updateRegistration(2, pinLocations);
            } else {
                pinLocations = null;
            }
        }
        else {
            // With no relevant bit set, every value stays null and the later checks skip every
            // view update.
            pinLocations = null;
            string = null;
            pinLocation = null;
            resultRetryListener = null;
        }
        // Example: a pin location change sets only 0x2. Then 0x2 & 0x1A is non-zero, but 0x1C,
        // 0x18 and 0x19 give zero, so only applyCameraUpdate runs, followed by the toolbar's own
        // bindings.
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.mapView.setPinMarkersLocations(pinLocations);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.mapView.applyCameraUpdate(pinLocation);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.toolbarBinding.setOnBackListener(resultRetryListener);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.toolbarBinding.setTitle(string);
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending toolbar bindings count as pending for this binding too.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The toolbar is invalidated along with this binding, so both redo every view on the next
        // pass.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                final androidx.databinding.ObservableArrayList pinLocations = (androidx.databinding.ObservableArrayList) o;
                boolean b = true;
                // Only field id 0 sets the history bit; other ids report no change.
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
            else {
                return this.onPinLocationChanged(n2);
            }
        }
        else {
            return this.onTitleChanged(n2);
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        if (25 == n) {
            this.viewModel = (SearchResultViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            return b;
        }
        return false;
    }
}
