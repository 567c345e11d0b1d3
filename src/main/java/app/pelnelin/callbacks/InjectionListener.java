/*
 * Context-available callback that InjectableActivity registers. On the first call it casts the
 * activity's component to PaymentScreenCallback and passes the activity to onActivityReady.
 */
package app.pelnelin.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

public final class InjectionListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public InjectionListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final InjectableActivity injectableActivity = activity;
        // The flag is set before the call, so any later context callback does nothing.
        if(!injectableActivity.injected){
            injectableActivity.injected = true;
            ((PaymentScreenCallback)injectableActivity.getComponent()).onActivityReady(
                    (PelneLinPaymentActivity)injectableActivity);
        }
    }
}
