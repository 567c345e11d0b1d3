package app.home.viewmodel;

import app.analytics.EventTracker;
import app.binding.MainMapBinding;
import app.sytavia.SytaViaFragment;
import app.sytavia.RouteListener;
import widget.map.RouteProcessor;
import analytics.YandexEventTracker;
import app.map.YandexRoute;

import com.lorvonix.widget.map.yandex.YandexMapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared no-argument provider. kind selects the action and also decides how target is cast, so the
 * two must agree.
 */
public final class TrackerProvider implements Function0 {
    public final int kind;
    public final Object target;

    public TrackerProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Case 0 expects a HomeViewModel and only tracks the close click on the face
            // recognition failure popup.
            case 0:
                HomeViewModel viewModel = (HomeViewModel) this.target;
                EventTracker.Defaults.logEvent(viewModel.analytics, "BiologinFaceRecognitionFailurePopUpCloseButtonClicked");
                return Unit.INSTANCE;
            // Any other kind expects an SytaViaFragment and builds a new YandexRoute on its map
            // view. It throws if yandexEventTracker has not been set yet.
            default:
                SytaViaFragment host = (SytaViaFragment) this.target;
                YandexEventTracker yandexEventTracker = host.yandexEventTracker;
                if (yandexEventTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yandexEventTracker");
                    throw null;
                }
                YandexMapView mapView = ((MainMapBinding) host.getBinding()).mapView;
                Intrinsics.checkNotNullExpressionValue(mapView, "mapView");
                RouteProcessor yandexRoute = new YandexRoute(yandexEventTracker, mapView);
                RouteListener routeCallback = host.getViewModel().getViewListener();
                Intrinsics.checkNotNullParameter(routeCallback, "routeCallback");
                // The route callback is attached before the route is returned, so route results
                // reach the view model.
                yandexRoute.setListener(routeCallback);
                return yandexRoute;
        }
    }
}
