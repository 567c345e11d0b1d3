package callbacks;

import kotlin.Unit;

import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that sets the switch to the captured availability and returns the shared Unit.INSTANCE
 * value.
 */
public final class AvailabilitySetLambda implements Function0 {
    public final HomeAvailabilitySwitch availabilitySwitch;
    public final boolean available;

    public AvailabilitySetLambda(HomeAvailabilitySwitch availabilitySwitch, boolean available) {
        this.availabilitySwitch = availabilitySwitch;
        this.available = available;
    }

    @Override
    public final Object invoke() {
        this.availabilitySwitch.applyCheckedState(this.available);
        return Unit.INSTANCE;
    }
}
