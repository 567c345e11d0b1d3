/*
 * Binds a MapViewModel to a map screen made of a Yandex map view, a confirm button, a location FAB
 * and an included app toolbar binding. executeBindings registers the view model's observable
 * title, camera update, location and location list. When one of them changes, onFieldChange sets
 * its bit in dirtyFlags and the base class schedules a rebind. The next executeBindings pass
 * updates only the views whose bits are set, then runs the toolbar binding. setVariable stores the
 * view model, invalidateAll forces a full pass that also attaches the click listeners, and clicks
 * come back through onClick with id 1 for the confirm button and 2 for the FAB.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.widget.map.yandex.YandexMapView;

import kotlin.collections.CollectionsKt;
import widget.map.GridRenderParams;
import callback.ClickHandler;
import app.dialog2.DialogFactory;
import app.livedata.BottomSheetManager;
import app.location2.LatLon;
import app.map.VehicleOptionsFactory;
import app.maps.ActionCallback;
import app.maps.GestureListener;
import app.maps.MapViewModel;

public final class LocationMapBinding extends MapBinding3 implements ClickHandler.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Both handlers call back into onClick, with ids 1 and 2. executeBindings attaches them to the
     * confirm button and the FAB.
     */
    public final ClickHandler firstClickListener;
    public final ClickHandler secondClickListener;
    /**
     * Pending-change bits: 0x1 title, 0x2 camera update, 0x4 location, 0x8 location list, 0x10
     * view model replaced, 0x20 full rebind. Updates from change callbacks and the read-and-clear
     * in executeBindings happen under synchronized(this).
     */
    public long dirtyFlags;

    /**
     * Child binding for the included toolbar. This binding forwards its pending-work check,
     * lifecycle owner and invalidation to it.
     */
    public final AppToolbarBinding appToolbarBinding;

    static  {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The view at binding index 1 contains one included toolbar layout, whose binding lands at
        // index 5 of the six-slot array; the last array holds that layout's resource id.
        includes.setIncludes(1, new String[] {"layout_app_toolbar"}, new int[] {5}, new int[] {2131558596});
    }

    public LocationMapBinding(final DataBindingComponent fm, final View view) {
        // mapBindings walks the view tree and returns six views or bindings in layout index order,
        // which the private constructor unpacks.
        this(fm, view, ViewDataBinding.mapBindings(fm, view, 6, includes, null));
    }

    // Receives the views found by mapBindings, indexed as in the layout
    private LocationMapBinding(final DataBindingComponent fm, final View view, final Object[] bindings) {
        super(fm, view, (AppCompatButton) bindings[3], (FloatingActionButton) bindings[4], (YandexMapView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 0x20.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.confirmLocation.setTag(null);
        this.locationFab.setTag(null);
        this.mapView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.appToolbarBinding = (AppToolbarBinding) bindings[5];
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.appToolbarBinding);
        this.setRootTag(view);
        // Ids 2 and 1 are what onClick receives, so they must match the branches there.
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void onClick(final View view, final int n) {
        if (n != 1) {
            if (n == 2 && this.mState != null) {
                this.mState.setGestureActive(true);
            }
        }
        else {
            final MapViewModel viewModel = this.mState;
            if (viewModel != null && !viewModel.getLocationEvent().isEmpty()) {
                // Only the first entry is used; the isEmpty check above guarantees that first()
                // does not throw.
                final LatLon location = (LatLon) CollectionsKt.first(viewModel.getLocationEvent());
                // The point is converted to a Yandex point and passed with a null second argument.
                // A false result counts as failing to open the route and leads to the dialog.
                if (!viewModel.getLocationProvider().openRoute(app.extensions.GenericExtensionsKt.toYandexPoint(location), null)) {
                    final BottomSheetManager dialogManager = viewModel.getDialogManager();
                    final DialogFactory.DialogBuilder dialogBuilder = new DialogFactory.DialogBuilder();
                    dialogBuilder.iconRes = 2131231257;
                    dialogBuilder.tintRes = 2131099889;
                    dialogBuilder.title = viewModel.getMapContext().getString(2132017496);
                    dialogBuilder.setPositiveButton(new VehicleOptionsFactory(1));
                    dialogManager.show(dialogBuilder, false);
                }
            }
        }
    }
    
    /**
     * Only property id 0 counts as a change. It sets bit 0x4 and returns true so the base class
     * schedules a rebind; any other id returns false and is ignored.
     */
    public final boolean onChangeLocation(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same pattern as onChangeLocation, for the title field and bit 0x1.
     */
    public final boolean onChangeTitle(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same pattern as onChangeLocation, for the camera update field and bit 0x2.
     */
    public final boolean onChangeViewModelCameraUpdate(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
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
        final MapViewModel viewModel = this.mState;
        ActionCallback cameraCallback;
        GestureListener gestureListener;
        String string;
        GridRenderParams cameraUpdate;
        LatLon location;
        ObservableArrayList<LatLon> locationEvent;
        // A value left null because its bit is clear is never pushed to a view, since each setter
        // below checks the same mask that guarded its read.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            // The callbacks are plain getters, not observables, so they are re-read only when the
            // view model itself changes or on a full pass.
            if ((dirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                cameraCallback = viewModel.getCameraCallback();
                gestureListener = viewModel.getGestureListener();
            }
            else {
                cameraCallback = null;
                gestureListener = null;
            }
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableField title;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                else {
                    title = null;
                }
                // Registers a listener on the title field as local field 0, replacing any earlier
                // registration; a null field just removes the old one.
                this.updateRegistration(0, title);
                if (title != null) {
                    string = (String) title.get();
                }
                else {
                    string = null;
                }
            }
            else {
                string = null;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableField cameraUpdateField;
                if (viewModel != null) {
                    cameraUpdateField = viewModel.getCameraUpdate();
                }
                else {
                    cameraUpdateField = null;
                }
                this.updateRegistration(1, cameraUpdateField);
                if (cameraUpdateField != null) {
                    cameraUpdate = (GridRenderParams) cameraUpdateField.get();
                }
                else {
                    cameraUpdate = null;
                }
            }
            else {
                cameraUpdate = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableField locationField;
                if (viewModel != null) {
                    locationField = viewModel.getLocation();
                }
                else {
                    locationField = null;
                }
                this.updateRegistration(2, locationField);
                if (locationField != null) {
                    location = (LatLon) locationField.get();
                }
                else {
                    location = null;
                }
            }
            else {
                location = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                if (viewModel != null) {
                    locationEvent = viewModel.getLocationEvent();
                }
                else {
                    locationEvent = null;
                }
                // The list is registered as local field 3, so its changes arrive in onFieldChange
                // with that id. The map view reads its contents; this method does not.
                this.updateRegistration(3, locationEvent);
            }
            else {
                locationEvent = null;
            }
        }
        else {
            locationEvent = null;
            cameraCallback = null;
            gestureListener = null;
            cameraUpdate = null;
            location = null;
            string = null;
        }
        // 0x20 is only set by invalidateAll(), so listeners are attached once per full rebind
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.confirmLocation.setOnClickListener(this.firstClickListener);
            this.locationFab.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            final YandexMapView mapView = this.mapView;
            mapView.setCameraListener(gestureListener);
            this.appToolbarBinding.setOnBackListener(cameraCallback);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            this.mapView.setLocationMarker(location);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.mapView.setPinMarkersLocations(locationEvent);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            this.mapView.applyCameraUpdate(cameraUpdate);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.appToolbarBinding.setTitle(string);
        }
        // Runs the included toolbar binding's own pending work after its title and back listener
        // have been set.
        ViewDataBinding.executeBindingsOn(this.appToolbarBinding);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (!this.appToolbarBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }
 
 
    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.appToolbarBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        return false;
                    }
                    final ObservableArrayList locationEvent = (ObservableArrayList) o;
                    if (n2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    return false;
                }
                else {
                    final ObservableField location = (ObservableField) o;
                    return this.onChangeLocation(n2);
                }
            }
            else {
                final ObservableField cameraUpdate = (ObservableField) o;
                return this.onChangeViewModelCameraUpdate(n2);
            }
        }
        else {
            final ObservableField title = (ObservableField) o;
            return this.onChangeTitle(n2);
        }
    }
    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    

 
     @Override
     public final boolean setVariable(final int vIndex, @Nullable final Object viewModel) {
         boolean b;
         if (25 == vIndex) {
             this.mState = (MapViewModel) viewModel;
             synchronized (this) {
                 this.dirtyFlags |= 0x10L;
             }
             this.notifyPropertyChanged(25);
             super.requestRebind();
             b = true;
         }
         else {
             b = false;
         }
         return b;
     }
}
