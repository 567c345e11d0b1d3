package app.deeplink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.BaseHiltActivity;

/**
 * Registered by an injected activity in its constructor; runs once a context is available, before
 * the activity's own onCreate work. kind picks the activity type (1: a BaseHiltActivity).
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity<?, ?> activity = (BaseHiltActivity<?, ?>) this.target;
        // The injected flag keeps a later context callback from building the component again.
        if (!activity.injected) {
            activity.injected = true;
            // Building the activity component is all the injection these activities need: they
            // declare no injected members of their own.
            activity.getComponent();
        }
    }
}
