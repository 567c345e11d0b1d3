/*
 * Binds an EvneVoViewModel to a trip screen made of a map, a floating action button and two
 * included card bindings. setVariable, LiveData callbacks and full invalidations set dirty bits,
 * and executeBindings turns them into updates. The view model goes to both cards and its camera
 * listener to the map, and the render-parameters LiveData drives a camera update. The button is
 * wired once to this binding's onClick. Bit 0x1 marks the render parameters, 0x2 and 0x4
 * registrations 1 and 2, 0x8 the view model and 0x10 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.widget.map.yandex.YandexMapView;
import evnevo.GestureMapListener;
import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;
import widget.map.GridRenderParams;

public final class TripMapBinding extends TripMapBindingBase implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view at index 1 includes the top and bottom card layouts in slots 6 and 7 of a
        // 14-slot array; seven more view ids map to slots 5 and 8 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_pre_trip_top_card", "layout_pre_trip_bottom_card"}, new int[]{6, 7}, new int[]{2131558626, 2131558625});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362398, 5);
        sViewsWithIds.put(2131362298, 8);
        sViewsWithIds.put(2131362297, 9);
        sViewsWithIds.put(2131362653, 10);
        sViewsWithIds.put(2131362651, 11);
        sViewsWithIds.put(2131362802, 12);
        sViewsWithIds.put(2131362530, 13);
    }

    public final ClickHandler clickListener;
    public long dirtyFlags;

    public TripMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TripMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is wrapped with ExtraPanelBinding.bind only when present; otherwise null is
        // passed.
        super(bindingComponent, root, (EvneVoBottomBinding) bindings[7], (ConstraintLayout) bindings[1], (FloatingActionButton) bindings[4], bindings[5] != null ? ExtraPanelBinding.bind((View) bindings[5]) : null, (YandexMapView) bindings[2], (AppCompatButton) bindings[13], (EvneVoTopCardBinding) bindings[6], (AppCompatButton) bindings[12]);
        dirtyFlags = -1;
        setContainedBinding(bottomCard);
        layout.setTag(null);
        fab.setTag(null);
        mapView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        setContainedBinding(topCard);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it to the fab; source id 1 is
        // what onClick receives.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EvneVoViewModel viewModel = this.viewModel;
        GridRenderParams renderParams = null;
        GestureMapListener cameraListener = null;
        // Mask 0x19 covers render parameters, view model or all. 0x18 is a subset of it, so the
        // nested camera-listener read is reached whenever its own branch will run.
        long renderParamsDirty = dirtyFlags & 0x19L;

        if (renderParamsDirty != 0) {
            LiveData renderParamsData = null;
            if (viewModel != null) {
                // read viewModel.renderParamsData
                renderParamsData = viewModel.renderParamsData;
            }
            // Registered in slot 0, so a change returns through onFieldChange index 0 and sets
            // 0x1.
            updateLiveDataRegistration(0, renderParamsData);


            if (renderParamsData != null) {
                renderParams = (GridRenderParams) renderParamsData.getValue();
            }
            if ((dirtyFlags & 0x18) != 0) {
                if (viewModel != null) {
                    // read viewModel.cameraListener
                    cameraListener = viewModel.cameraListener;
                }
            }
        }

        // Example: a render-parameter change alone sets only 0x1, so this branch and the one-time
        // setup are skipped and only the camera update reruns.
        if ((dirtyFlags & 0x18) != 0) {
            this.bottomCard.setViewModel(viewModel);
            YandexMapView mapView = this.mapView;
            mapView.setCameraListener(cameraListener);
            this.topCard.setViewModel(viewModel);
        }
        // Only a full invalidation (0x10) attaches the click listener and turns on auto tilt.
        if ((dirtyFlags & 0x10) != 0) {
            this.fab.setOnClickListener(this.clickListener);
            mapView.setAutoTilt(true);
        }
        if (renderParamsDirty != 0) {
            // Called with null when there is no view model, LiveData or value.
            mapView.applyCameraUpdate(renderParams);
        }

        // The contained cards run their pending bindings after receiving the view model above.
        executeBindingsOn(topCard);
        executeBindingsOn(bottomCard);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topCard.hasPendingBindings()) {
            return true;
        }
        if (bottomCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 and discards other pending bits, which is covered because 0x10 is in
            // every mask tested.
            dirtyFlags = 1L << 4L;
        }
        topCard.invalidateAll();
        bottomCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Only field id 0 marks a change. Index 1 sets 0x2 and index 2 sets 0x4; executeBindings
        // tests neither bit, so they only make a pass pending, during which the cards still run.
        switch(index) {
            case 0:
                return onStateChanged(fieldId);
            case 1:
                return onTopCardChanged(fieldId);
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onTopCardChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData inside both cards is observed under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.topCard.setLifecycleOwner(lifecycleOwner);
        this.bottomCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 25 is accepted, as the view model. It sets 0x8, which reaches the cards, the
        // camera listener and the render parameters.
        if (25 == variableId) {
            this.viewModel = (EvneVoViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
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
    public final void onClick(View view, int sourceId) {
        // Reads the view model at click time and ignores the view and the source id; with no view
        // model, the click does nothing.
        EvneVoViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setCameraFollowing(true);
        }
    }
}
