/*
 * Binds a map screen with search to its view model: a search text shown as the toolbar title, a
 * map marker state applied to the map camera, and back, search, cancel and camera listeners wired
 * into the map view and two included layouts. dirtyFlags records what changed: 1 and 8 come from
 * the handlers named for the two includes, 2 from the search text, 4 from the map state, 16 from a
 * new view model and 32 from a full invalidation. executeBindings clears the bits, updates each
 * group of views only when its mask matches, then runs both included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewBindingAdapters;
import navigation.BackListener;
import app.routeselect.CancelSearchListener;
import app.routeselect.RouteSelectionCameraListener;
import app.routeselect.RouteSelectionViewModel;
import app.routeselect.SearchQueryListener;
import widget.map.GridRenderParams;

import com.lorvonix.R;
import com.lorvonix.widget.map.yandex.YandexMapView;

public final class MapScreenBinding3 extends MapBinding4 {

    /**
     * Twelve slots: 0 is the coordinator root, 1 the layout holding both includes, 2 the map view,
     * 3 the list, 4 and 5 the two included layouts, and 6 to 11 the views found only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit under slot 1 and go into slots 4 and 5; the trailing numbers are their
        // layout resource ids.
        sIncludes.setIncludes(1, new String[]{"layout_app_toolbar", "layout_search_toolbar"}, new int[]{4, 5},
                new int[]{2131558596, 2131558627});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fabCancel, 6);
        sViewsWithIds.put(R.id.map_drawer, 7);
        sViewsWithIds.put(R.id.fabMessage, 8);
        sViewsWithIds.put(R.id.fabMyLoc, 9);
        sViewsWithIds.put(R.id.header_bg, 10);
        sViewsWithIds.put(R.id.cover, 11);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Both included bindings get the same owner, so their observation follows this screen's
        // lifecycle.
        mToolbarLayout.setLifecycleOwner(owner);
        mContentLayout.setLifecycleOwner(owner);
    }

    public MapScreenBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MapScreenBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[8],
                (AppCompatButton) bindings[10],
                (AppToolbarBinding) bindings[4],
                (YandexMapView) bindings[2],
                (FrameLayout) bindings[7],
                (RecyclerView) bindings[3],
                (FrameLayout) bindings[11],
                (CoordinatorLayout) bindings[0],
                (SearchToolbarBinding) bindings[5]);

        dirtyFlags = -1L;

        AppCompatImageView imageView = (AppCompatImageView) bindings[9];
        Placeholder placeholder = (Placeholder) bindings[6];

        // Included bindings registered as contained route their rebind requests through this
        // binding.
        setContainedBinding(mToolbarLayout);
        mMapView.setTag(null);
        ConstraintLayout searchLayoutRoot = (ConstraintLayout) bindings[1];
        searchLayoutRoot.setTag(null);
        mRecyclerView.setTag(null);
        mCoordinator.setTag(null);
        setContainedBinding(mContentLayout);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask in executeBindings (54, 48, 50, 52, 32), so it refreshes
            // everything; the includes are invalidated as well because their flags are kept
            // separately.
            dirtyFlags = 32L;
        }
        mToolbarLayout.invalidateAll();
        mContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding keeps this screen pending.
        if (mToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (mContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    public final boolean onChangeSearchLayout(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeViewModelTitle(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelMapState(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration: 1 for the search text and 2
        // for the map state; 0 and 3 go to the handlers named for the search and toolbar layouts.
        switch (localFieldId) {
            case 0:
                return onChangeSearchLayout(fieldId);
            case 1:
                return onChangeViewModelTitle(fieldId);
            case 2:
                return onChangeViewModelMapState(fieldId);
            case 3:
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long newFlags;
        synchronized (this) {
            // The flags are taken and cleared together under the lock, so a change during this
            // pass triggers a later one.
            newFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RouteSelectionViewModel viewModel = this.mViewModel;

        CancelSearchListener cancelListener;
        BackListener searchBackListener;
        SearchQueryListener searchListener;
        BackListener toolbarBackListener;
        RouteSelectionCameraListener cameraListener;

        String titleText;

        GridRenderParams cameraUpdate;

        // Mask 54 is bits 2, 4, 16 and 32 together.
        if ((newFlags & 54L) != 0L) {

            // The listeners depend only on the view model, so only bits 16 or 32 (mask 48) rebuild
            // them; each rebuild creates new objects, and a null view model passes null listeners
            // to the views.
            if ((newFlags & 48L) != 0L && viewModel != null) {
                cancelListener = new CancelSearchListener(viewModel);
                searchBackListener = new BackListener(viewModel, 0);
                searchListener = new SearchQueryListener(viewModel);
                toolbarBackListener = new BackListener(viewModel, 0);
                cameraListener = viewModel.getSearchListener();
            } else {
                cancelListener = null;
                searchBackListener = null;
                cameraListener = null;
                toolbarBackListener = null;
                searchListener = null;
            }

            if ((newFlags & 50L) != 0L) {
                ObservableField titleStringField;
                if (viewModel != null) {
                    titleStringField = viewModel.getSearchText();
                } else {
                    titleStringField = null;
                }

                // Registering slot 1 sends later search text changes to onChangeViewModelTitle,
                // which sets bit 2; a null field leaves nothing registered there.
                updateRegistration(1, titleStringField);

                if (titleStringField != null) {
                    titleText = (String) titleStringField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }

            if ((newFlags & 52L) != 0L) {
                ObservableField mapStateField;
                if (viewModel != null) {
                    mapStateField = viewModel.getMapMarkerState();
                } else {
                    mapStateField = null;
                }

                // Slot 2 works the same way for the map state, setting bit 4 on change.
                updateRegistration(2, mapStateField);

                if (mapStateField != null) {
                    cameraUpdate = (GridRenderParams) mapStateField.get();
                } else {
                    cameraUpdate = null;
                }
            } else {
                cameraUpdate = null;
            }
        } else {
            cameraUpdate = null;
            cancelListener = null;
            searchBackListener = null;
            titleText = null;
            cameraListener = null;
            toolbarBackListener = null;
            searchListener = null;
        }
        // Example: a new view model sets bit 16; 16 & 48, 16 & 50 and 16 & 52 are all non-zero, so
        // the listeners, title and camera update are all reapplied, while 16 & 32 is zero and the
        // divider is left alone.
        if ((newFlags & 48L) != 0L) {
            mToolbarLayout.setOnBackListener(toolbarBackListener);
            YandexMapView mapView = mMapView;
            mapView.setCameraListener(cameraListener);
            mContentLayout.setBackListener(searchBackListener);
            mContentLayout.setSearchListener(searchListener);
            mContentLayout.setCancelListener(cancelListener);
        }

        // A search text change alone gives flags of 2, which matches 50 but not 48 or 52, so only
        // the title is set.
        if ((newFlags & 50L) != 0L) {
            mToolbarLayout.setTitle(titleText);
        }
        if ((newFlags & 52L) != 0L) {
            // A null camera update is passed when there is no view model or no state value.
            mMapView.applyCameraUpdate(cameraUpdate);
        }
        if ((newFlags & 32L) != 0L) {
            // The divider depends on nothing observable, so it is applied only on a full
            // invalidation; the number is a resource id.
            ViewBindingAdapters.setVerticalDivider(this.mRecyclerView, 2131231026);
        }

        // The includes run their pending bindings after receiving the title and listeners above,
        // within the same pass.
        executeBindingsOn(mToolbarLayout);
        executeBindingsOn(mContentLayout);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false without touching state.
        if (25 == variableId) {
            mViewModel = (RouteSelectionViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
