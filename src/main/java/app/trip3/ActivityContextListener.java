/*
 * Injects the trip activity the first time its context becomes available, guarded by the
 * activity's injected flag.
 */
package app.trip3;

import android.content.Context;

import com.lorvonix.ui.trip.TripActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityContextListener(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((TripActivityInjector) activity.getComponent()).inject((TripActivity) activity);
        }
    }
}
