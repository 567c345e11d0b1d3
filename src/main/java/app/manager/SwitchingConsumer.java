/*
 * Runs one of two one-argument callbacks chosen by kind. Kind 0 takes a Boolean, keeps its last
 * value in an AtomicInteger shared through target, and pushes only changed values into the
 * MutableSharedFlow held in payload. Any other kind turns a view click into a map deep link for
 * the office option in payload. Both target and payload are cast per branch, so the caller must
 * pair them with the kind.
 */
package app.manager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.OfficeOptionDTO;
import com.lorvonix.ui.maps.map.MapActivity;

import java.util.concurrent.atomic.AtomicInteger;

import fragmentbase.AboutUsFragment;
import fragmentbase.AboutUsViewModel;
import fragmentbase.OfficeOptionBinder;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.viewmodel2.BaseViewModel2;

public final class SwitchingConsumer implements Function1 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchingConsumer(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object o) {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                Boolean boolValue1 = (Boolean) o;
                boolean booleanValue = boolValue1;
                // True maps to 1 and false to 0, so the flag fits the AtomicInteger. If the
                // counter starts at 0, the inputs false, true, true, false emit only true and then
                // false.
                int state = 1;
                if (!booleanValue) {
                    if (booleanValue) {
                        throw new NoWhenBranchMatchedException();
                    }
                    state = 0;
                }
                // Only forward the value when it differs from the last one seen
                if (((AtomicInteger) target).getAndSet(state) != state) {
                    ((MutableSharedFlow) payload).tryEmit(boolValue1);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((View) o, "it");
                BaseViewModel2 value = ((AboutUsFragment) target).getViewModel();
                // The office comes from the binder passed as payload, not from the clicked view,
                // which is only null-checked.
                OfficeOptionDTO office = ((OfficeOptionBinder) payload).option;
                Intrinsics.checkNotNullParameter(office, "office");
                // The link is built from the office's name, latitude and longitude, and the
                // fragment's view model opens it.
                value.openDeeplink(MapActivity.DeepLinkBuilder.INSTANCE.buildMapLink(office.getName(), office.getLat(), office.getLon()));
                return Unit.INSTANCE;
        }
    }
}
