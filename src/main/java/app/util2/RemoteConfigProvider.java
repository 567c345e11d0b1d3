/*
 * Forwards each interface call to one stored target, cast to the type that call needs: consumed
 * items to CustomerDetail.d, curve inputs through a BottomSheetChatFragment, instance creation to
 * RemoteConfigRegistrar.a with a QualifiedKey, and finished camera moves onto a YandexRoute.
 */
package app.util2;

import ai.amani.sdk.modules.customer.detail.CustomerDetail;
import ai.amani.sdk.modules.customer.detail.CustomerDetail$d;

import app.components.InstanceFactory;
import app.components.QualifiedKey;
import app.components.ServiceLocator;
import app.function.Callback;
import app.map.YandexRoute;
import app.rx.ItemConsumer;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.yandex.mapkit.map.Map;

public final class RemoteConfigProvider implements EndTripViewModel, Map.CameraCallback, ItemConsumer, InstanceFactory {
    public final Object target;

    public RemoteConfigProvider(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        CustomerDetail.d((CustomerDetail$d) (Callback) this.target, obj);
    }

    // Clamps to the range, then applies the inverse curve.
    @Override
    public double evaluateCurve(double value) {
        BottomSheetChatFragment bottomSheetChatFragment = (BottomSheetChatFragment) this.target;
        // The order is the reverse of CameraKeyReader.evaluateCurve: here Uj.g.m gets the raw
        // value with min and max, and the fragment's eotf gets its result.
        return bottomSheetChatFragment.eotf.evaluateCurve(Uj.g.m(value, bottomSheetChatFragment.min, bottomSheetChatFragment.max));
    }

    @Override
    public Object create(ServiceLocator locator) {
        return RemoteConfigRegistrar.a((QualifiedKey) this.target, locator);
    }

    @Override
    public void onMoveFinished(boolean finished) {
        ((YandexRoute) this.target).cameraAnimating = false;
    }
}
