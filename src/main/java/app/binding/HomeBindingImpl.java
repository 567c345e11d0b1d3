/*
 * Turns HomeViewModel state into calls on the card stack, map view and availability switch.
 * setVariable stores the model and sets bit 16, and invalidateAll sets bit 32. The model's four
 * observables are registered as local fields 0 to 3, and onFieldChange maps a change in each to
 * bits 1, 2, 4 and 8. executeBindings takes and clears the flags under the lock. It then re-reads
 * and re-registers only the observables whose own bit, the model bit or the full bit is set, and
 * finally updates only the matching views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.extensions.ViewBindingAdapters;
import app.home.viewmodel.HomeAvailabilityListener;
import app.home.viewmodel.HomeViewModel;
import app.home.viewmodel.ScreenInteractionListener;
import app.location2.LatLon;
import app.trip.TripReadyObservable;
import widget.map.GridRenderParams;

import com.daltarix.android.library.widget.cardstack.CardStack;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.R;
import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;
import com.lorvonix.widget.layout.AutoClickerFrameLayout;
import com.lorvonix.widget.map.yandex.YandexMapView;

public final class HomeBindingImpl extends HomeBinding {
    public long dirtyFlags;
    /**
     * Maps view ids that have no binding expressions to slots 5 to 28 of the mapped-view array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bottomarea, 5);
        viewIdMap.put(R.id.currentPosition, 6);
        viewIdMap.put(R.id.hourly, 7);
        viewIdMap.put(R.id.lastTripsFrame, 8);
        viewIdMap.put(R.id.location, 9);
        viewIdMap.put(R.id.map, 10);
        viewIdMap.put(R.id.menu, 11);
        viewIdMap.put(R.id.menuIcon, 12);
        viewIdMap.put(R.id.modeComposeView, 13);
        viewIdMap.put(R.id.modeContainer, 14);
        viewIdMap.put(R.id.navigationContainer, 15);
        viewIdMap.put(R.id.navigationViewMode, 16);
        viewIdMap.put(R.id.notificationClear, 17);
        viewIdMap.put(R.id.notificationCloseIcon, 18);
        viewIdMap.put(R.id.notificationHeader, 19);
        viewIdMap.put(R.id.notificationSupport, 20);
        viewIdMap.put(R.id.notificationSwitcher, 21);
        viewIdMap.put(R.id.notificationText, 22);
        viewIdMap.put(R.id.notifications, 23);
        viewIdMap.put(R.id.oneDayLeftInfo, 24);
        viewIdMap.put(R.id.oneDayLeftText, 25);
        viewIdMap.put(R.id.phoneIcon, 26);
        viewIdMap.put(R.id.phoneIconContainer, 27);
        viewIdMap.put(R.id.priceLabel, 28);
    }

    /**
     * Handles field 1 (isReady) by setting bit 2, so the next pass re-reads it and updates the
     * switch state. Only property id 0, which data binding uses for a whole-object change, is
     * handled; any other id returns false.
     */
    public final boolean onToggleChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles field 0 (hasAnnouncements) by setting bit 1, so the next pass recomputes the card
     * stack visibility.
     */
    public final boolean onVisibilityChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles field 2 (mapUpdates) by setting bit 4, so the next pass re-applies the camera update
     * on the map view.
     */
    public final boolean onMarkerChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j10;
        // The flags are read and cleared under the lock. A change flagged while this pass runs
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel homeViewModel = this.viewModel;
        HomeAvailabilityListener homeAvailabilityListener;
        GridRenderParams gridRenderParams;
        ScreenInteractionListener screenInteractionListener;
        boolean z6;
        LatLon latLon;
        boolean z10;
        // 63 covers every bit. Each mask below is bit 32 (full) plus bit 16 (model) plus one field
        // bit; for example 49 = 32 + 16 + 1 for hasAnnouncements.
        if ((63 & j10) != 0) {
            if ((j10 & 49) != 0) {
                androidx.databinding.ObservableBoolean nVar2;
                if (homeViewModel != null) {
                    nVar2 = homeViewModel.hasAnnouncements;
                } else {
                    nVar2 = null;
                }
                // updateRegistration points local field 0 at the current observable, so a model
                // swap moves the listener to the new object; null unregisters it.
                updateRegistration(0, nVar2);
                // A null model or observable gives false, which hides the card stack.
                z6 = nVar2 != null ? nVar2.get() : false;
            } else {
                z6 = false;
            }
            // The listeners are not observables, so they are refreshed only when the model is set
            // or everything is invalidated (mask 48).
            if ((j10 & 48) != 0 && homeViewModel != null) {
                homeAvailabilityListener = homeViewModel.lifecycleListener;
                screenInteractionListener = homeViewModel.offerCallback;
            } else {
                homeAvailabilityListener = null;
                screenInteractionListener = null;
            }
            if ((j10 & 50) != 0) {
                TripReadyObservable nVar3;
                if (homeViewModel != null) {
                    nVar3 = homeViewModel.isReady;
                } else {
                    nVar3 = null;
                }
                updateRegistration(1, nVar3);
                z10 = nVar3 != null ? nVar3.get() : false;
            } else {
                z10 = false;
            }
            if ((52 & j10) != 0) {
                androidx.databinding.ObservableField oVar;
                if (homeViewModel != null) {
                    oVar = homeViewModel.mapUpdates;
                } else {
                    oVar = null;
                }
                updateRegistration(2, oVar);
                // The cast assumes mapUpdates holds GridRenderParams; null is passed on to
                // applyCameraUpdate unchanged.
                gridRenderParams = oVar != null ? (GridRenderParams) oVar.get() : null;
            } else {
                gridRenderParams = null;
            }
            if ((56 & j10) != 0) {
                androidx.databinding.ObservableField oVar2;
                if (homeViewModel != null) {
                    oVar2 = homeViewModel.mapLocations;
                } else {
                    oVar2 = null;
                }
                updateRegistration(3, oVar2);
                latLon = oVar2 != null ? (LatLon) oVar2.get() : null;
            } else {
                latLon = null;
            }
        } else {
            z10 = false;
            latLon = null;
            homeAvailabilityListener = null;
            z6 = false;
            screenInteractionListener = null;
            gridRenderParams = null;
        }
        // View updates run after all values are read, each guarded by the same mask as its value.
        // Example: a mapLocations change sets only bit 8, so only setLocationMarker runs (8 & 56
        // is non-zero), while 8 & 49, 8 & 48, 8 & 52 and 8 & 50 are all zero.
        if ((j10 & 49) != 0) {
            ViewBindingAdapters.setVisible(this.cardStack, z6);
        }
        if ((j10 & 48) != 0) {
            YandexMapView yandexMapView = this.mapView;
            yandexMapView.setCameraListener(screenInteractionListener);
            this.availabilitySwitch.setOnToggleSwitchListener(homeAvailabilityListener);
        }
        if ((j10 & 56) != 0) {
            this.mapView.setLocationMarker(latLon);
        }
        if ((j10 & 52) != 0) {
            this.mapView.applyCameraUpdate(gridRenderParams);
        }
        if ((j10 & 50) != 0) {
            this.availabilitySwitch.setState(z10);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so a full invalidation re-runs
            // every view update.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i10) {
        // The local field ids match the updateRegistration calls in executeBindings: 0
        // hasAnnouncements, 1 isReady, 2 mapUpdates, 3 mapLocations.
        switch (i) {
            case 0:
                return onVisibilityChanged(i10);
            case 1:
                return onToggleChanged(i10);
            case 2:
                return onMarkerChanged(i10);
            case 3:
                // Handles field 3 (mapLocations) by setting bit 8, so the next pass sets the
                // location marker again.
                if (i10 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 25 is the viewModel variable. Bit 16 makes the next pass re-register every observable
        // against the new model. An object of the wrong type throws ClassCastException, while null
        // is accepted and resets the bound values to their defaults.
        if (25 == i) {
            this.viewModel = (HomeViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Forwards every argument unchanged in the order HomeBinding expects.
     */
    public HomeBindingImpl(Object obj, View view, AutoClickerFrameLayout autoClickerFrameLayout, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, CardStack cardStack, ConstraintLayout constraintLayout, ComposeView composeView, FloatingActionButton floatingActionButton, AppCompatImageView appCompatImageView, LinearLayout linearLayout, ConstraintLayout constraintLayout2, InfoRowBinding infoRowBinding, LinearLayout linearLayout2, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, ConstraintLayout constraintLayout3, YandexMapView yandexMapView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, HomeAvailabilitySwitch homeAvailabilitySwitch, AppCompatTextView appCompatTextView3, TextView textView, TextSwitcher textSwitcher, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, ConstraintLayout constraintLayout4, View view2) {
        super(obj, view, autoClickerFrameLayout, appCompatTextView, appCompatButton, cardStack, constraintLayout, composeView, floatingActionButton, appCompatImageView, linearLayout, constraintLayout2, infoRowBinding, linearLayout2, linearLayoutCompat, linearLayoutCompat2, constraintLayout3, yandexMapView, appCompatImageView2, appCompatTextView2, homeAvailabilitySwitch, appCompatTextView3, textView, textSwitcher, appCompatTextView4, appCompatTextView5, constraintLayout4, view2);
    }
}
