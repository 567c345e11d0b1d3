/*
 * Abstract data-binding holder for a map screen with a bottom sheet: the map view, a list, a
 * title, an action button, a progress container and the coordinator. It also keeps the bindings of
 * two included layouts and a RouteSelectionViewModel variable, and the constructor only stores
 * what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonix.widget.map.yandex.YandexMapView;

import app.routeselect.RouteSelectionViewModel;

public abstract class MapBinding4 extends ViewDataBinding {
    public final FrameLayout mBottomSheet;
    public final YandexMapView mMapView;
    public final AppCompatButton mActionButton;
    public final CoordinatorLayout mCoordinator;
    public final AppCompatTextView mTitleView;
    public final RecyclerView mRecyclerView;
    /**
     * Nested binding for an included toolbar layout; mContentLayout likewise holds a
     * SearchToolbarBinding.
     */
    public final AppToolbarBinding mToolbarLayout;
    public final FrameLayout mProgressContainer;
    public RouteSelectionViewModel mViewModel;
    public final SearchToolbarBinding mContentLayout;

    public MapBinding4(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, AppToolbarBinding appToolbarBinding, YandexMapView yandexMapView, FrameLayout frameLayout, RecyclerView recyclerView, FrameLayout progressContainer, CoordinatorLayout coordinatorLayout, SearchToolbarBinding searchToolbarBinding) {
        // Four observable slots are reserved for a concrete subclass to register.
        super(obj, view, 4);
        this.mTitleView = appCompatTextView;
        this.mActionButton = appCompatButton;
        this.mToolbarLayout = appToolbarBinding;
        this.mMapView = yandexMapView;
        this.mBottomSheet = frameLayout;
        this.mRecyclerView = recyclerView;
        this.mProgressContainer = progressContainer;
        this.mCoordinator = coordinatorLayout;
        this.mContentLayout = searchToolbarBinding;
    }
}
