/*
 * Two zero-argument actions chosen by kind, both returning Unit. Kind 0 unregisters a
 * ReachabilityCallback from the ReachabilityManager's ConnectivityManager. Any other kind passes a
 * monthly summary's id to a Function1 target.
 */
package app.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.lorvonix.domain.model.uimodel.MonthlySummaryUiModel;

public final class SwitchingRunnable implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchingRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // ConnectivityManager.unregisterNetworkCallback throws IllegalArgumentException for a
            // callback that is not registered, so this should run once per registration.
            case 0:
                ((ReachabilityManager) target).connectivityManager.unregisterNetworkCallback((ReachabilityCallback) payload);
                return Unit.INSTANCE;
            default:
                String id = ((MonthlySummaryUiModel) payload).getId();
                ((Function1) target).invoke(id);
                return Unit.INSTANCE;
        }
    }
}
