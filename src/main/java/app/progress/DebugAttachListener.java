/*
 * Runs injection for its activity only the first time the callback fires. The injected flag is
 * checked and then set, so later calls return at once. After that the activity's generated
 * component is fetched and cast.
 */
package app.progress;

import I.b_2;

import android.content.Context;

import com.lorvonix.ui.debug.DebugActivity;

public final class DebugAttachListener implements b_2 {
    public final InjectableBaseActivity activity;

    public DebugAttachListener(InjectableBaseActivity injectableBaseActivity) {
        this.activity = injectableBaseActivity;
    }

    @Override
    public final void a(Context context) {
        InjectableBaseActivity injectableBaseActivity = this.activity;
        // The flag is stored on the activity, not on this listener, so another listener holding
        // the same activity also skips once either has run.
        if (injectableBaseActivity.injected) {
            return;
        }
        injectableBaseActivity.injected = true;
        ComponentManager componentManager = (ComponentManager) injectableBaseActivity.generatedComponent();
        DebugActivity debugActivity = (DebugActivity) injectableBaseActivity;
        // Injecting DebugActivity leaves nothing to do beyond this null check on the component.
        componentManager.getClass();
    }
}
