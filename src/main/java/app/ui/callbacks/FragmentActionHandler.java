/*
 * Single-argument Kotlin callback that dispatches on a kind number fixed at construction, casting
 * its stored target and the incoming argument to the types that kind expects. The branches scroll
 * a chat, create a grid draw, forward a toolbar back click, handle a splash failure, show an
 * end-trip fee, place a next-trip map pin and publish a smart-route status. Kind 1 returns a new
 * GridDrawCoroutine, and the other branches return Unit. Any kind outside 0 to 5 takes the
 * smart-route branch.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import com.lorvonix.data.exception.BaseException;
import com.lorvonix.domain.exception.ResolveRequiredException;
import com.lorvonix.domain.model.uimodel.CreateSmartRouteUIModel;
import com.lorvonix.domain.model.uimodel.GridDTO;
import com.lorvonix.widget.map.yandex.YandexMapView;
import com.lorvonix.widget.toolbar.SearchToolbar;

import app.binding.ScreenLayoutBinding;
import app.binding.MainMapBinding;
import app.endtrip.EndTripFragment;
import app.sytavia.SytaViaFragment;
import app.routeselect.RouteSelectionFragment;
import com.lorvonix.ui.splash.SplashViewModel;
import app.crashlog.ErrorReporting;
import app.extensions.GenericExtensionsKt;
import app.location2.LatLon;
import app.map.YandexGridMap;
import kotlin.jvm.internal.Intrinsics;
import widget.map.GridDrawCoroutine;
import widget.map.MapIcon;
import callback.Action;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FragmentActionHandler implements Function1 {
    public final int kind;
    /**
     * Receiver of the action, cast according to kind; a mismatched type throws ClassCastException.
     */
    public final Object target;

    public FragmentActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                ((ChatFragment) this.target).scrollToBottom();
                return Unit.INSTANCE;
            case 1:
                GridDTO it = (GridDTO) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike the other branches, this returns a new GridDrawCoroutine built from the
                // map target and the grid, rather than Unit.
                return new GridDrawCoroutine((YandexGridMap) this.target, it, null);
            case 2:
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                Action action = ((SearchToolbar) this.target).backListener;
                if (action != null) {
                    action.run();
                }
                return Unit.INSTANCE;
            case 3:
                ApiResult.Failure failure = (ApiResult.Failure) obj;
                SplashViewModel splashViewModel = (SplashViewModel) this.target;
                // getClass acts as a null check on the view model.
                splashViewModel.getClass();
                BaseException baseException = failure.getError();
                // Only ResolveRequiredException carries a resolution to post; any other error is
                // reported and then treated as a failed resolution.
                if (baseException instanceof ResolveRequiredException) {
                    GenericExtensionsKt.postSuccess(splashViewModel.resolutionEvent, ((ResolveRequiredException) baseException).getResolution());
                } else {
                    ErrorReporting.INSTANCE.getReporter().recordException(new Exception("Could not obtain exception."));
                    splashViewModel.onResolutionFailed();
                }
                return Unit.INSTANCE;
            case 4:
                Integer num = (Integer) obj;
                // A null fee leaves the container and the title as they are.
                if (num != null) {
                    int intValue = num.intValue();
                    EndTripFragment endTripFragment = (EndTripFragment) this.target;
                    View serviceFeeContainer = ((ScreenLayoutBinding) endTripFragment.getBinding()).containerLayout;
                    Intrinsics.checkNotNullExpressionValue(serviceFeeContainer, "serviceFeeContainer");
                    // A non-null fee always shows the container.
                    serviceFeeContainer.setVisibility(View.VISIBLE);
                    ((ScreenLayoutBinding) endTripFragment.getBinding()).titleView.setText(GenericExtensionsKt.formatPriceWithCurrency(intValue, false));
                }
                return Unit.INSTANCE;
            case 5:
                LatLon nextTripLocation = (LatLon) obj;
                Intrinsics.checkNotNullParameter(nextTripLocation, "it");
                SytaViaFragment sytaViaFragment = (SytaViaFragment) this.target;
                MainMapBinding binding = (MainMapBinding) sytaViaFragment.getBinding();
                // Fails with the Kotlin uninitialized-property exception when mapMarkerProvider
                // has not been set, before the map is touched.
                if (sytaViaFragment.mapMarkerProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapMarkerProvider");
                    throw null;
                }
                YandexMapView yandexMapView = binding.mapView;
                Context requireContext = yandexMapView.getContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "getContext(...)");
                // The pin is keyed "nextTrip", apart from the "activeTrip" pin set in
                // ViewActionHandler, and uses its own drawable resource converted to a bitmap.
                yandexMapView.updatePinMarker("nextTrip", nextTripLocation, new MapIcon(GenericExtensionsKt.drawableToBitmap(requireContext, 2131231163), 1.0f));
                return Unit.INSTANCE;
            default:
                // Reached by any kind other than 0 to 5; passes the model's count and visibility
                // through to the route selection fragment.
                CreateSmartRouteUIModel it3 = (CreateSmartRouteUIModel) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                ((RouteSelectionFragment) this.target).publishSmartRouteStatus(it3.getCount(), it3.getVisibility());
                return Unit.INSTANCE;
        }
    }
}
