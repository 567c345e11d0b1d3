package callbacks;

import Aj.v_2;

import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;

import Nj.a_2;

/**
 * Deferred call that sets the switch to the captured availability and returns the shared v_2.a
 * value.
 */
public final class AvailabilitySetLambda implements a_2 {
    public final HomeAvailabilitySwitch availabilitySwitch;
    public final boolean available;

    public AvailabilitySetLambda(HomeAvailabilitySwitch availabilitySwitch, boolean available) {
        this.availabilitySwitch = availabilitySwitch;
        this.available = available;
    }

    @Override
    public final Object invoke() {
        this.availabilitySwitch.setAvailability(this.available);
        return v_2.a;
    }
}
