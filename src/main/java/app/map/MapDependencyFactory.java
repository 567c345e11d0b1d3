/*
 * Zero-argument function that picks a task by kind. It can open a suggest session from a search
 * manager, advance the splash screen, read a subscription plan from a Compose State, or build a
 * route processor for a trip map fragment. The owner is held untyped and cast in each branch.
 */
package app.map;

import app.binding.TripMapBinding;
import com.lorvonix.ui.splash.SplashViewModel;

import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel;
import com.lorvonix.widget.map.yandex.YandexMapView;
import com.yandex.mapkit.search.SearchManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import evnevo.EvneVoFragment;
import evnevo.RouteListener;

import androidx.compose.runtime.State;

import analytics.YandexEventTracker;

import widget.map.RouteProcessor;

/**
 * Lazy provider whose owner type depends on kind: 0 is an EventSink, 1 a SplashViewModel, 2 a
 * ValueState, and any other kind a EvneVoFragment.
 */
public final class MapDependencyFactory implements Function0 {
    public final Object owner;
    public final int kind;

    public MapDependencyFactory(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each invoke opens a new suggest session from the search manager held in the
                // owner's searchManager field.
                return ((SearchManager) ((EventSink) this.owner).searchManager.getValue()).createSuggestSession();
            case 1:
                ((SplashViewModel) this.owner).proceed();
                return Unit.INSTANCE;
            case 2:
                // Returns the State's value at the moment invoke runs, not a value captured when
                // this function was built.
                return (SubscriptionPlanItemUiModel) ((State) this.owner).getValue();
            default:
                EvneVoFragment evneVoFragment = (EvneVoFragment) this.owner;
                YandexEventTracker yandexEventTracker = evneVoFragment.yandexEventTracker;
                // yandexEventTracker is a late-initialised property, so while it is still null
                // this branch throws an uninitialized-property exception instead of building a
                // route.
                if (yandexEventTracker != null) {
                    YandexMapView yandexMapView = ((TripMapBinding) evneVoFragment.getBinding()).mapView;
                    Intrinsics.checkNotNullExpressionValue(yandexMapView, "mapView");
                    RouteProcessor routeProcessor = new YandexRoute(yandexEventTracker, yandexMapView);
                    RouteListener routeCallback = evneVoFragment.getViewModel().routeCallback;
                    Intrinsics.checkNotNullParameter(routeCallback, "routeCallback");
                    // The view model's routeCallback is set as listener before the processor is
                    // returned, so route events reach the view model from the first one.
                    routeProcessor.setListener(routeCallback);
                    return routeProcessor;
                }
                Intrinsics.throwUninitializedPropertyAccessException("yandexEventTracker");
                // throwUninitializedPropertyAccessException always throws, so this statement only
                // gives Java a terminating path.
                throw null;
        }
    }
}
