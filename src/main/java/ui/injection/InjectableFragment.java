/*
 * Base fragment that adds Hilt component handling. A FragmentComponentManager is created lazily
 * for getComponent, and both onAttach overloads build a wrapped context and run a one-time
 * injection. getContext and the layout inflater hand out that FragmentContextWrapper instead of
 * the host context. This class never clears the wrapper, so a later attach must be to the same
 * activity.
 */
package ui.injection;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment;

@Instrumented
public abstract class InjectableFragment extends Fragment
        implements app.inject.ComponentManager, TraceFieldInterface {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared guard for both onAttach overloads, so the component is fetched only once per
     * instance.
     */
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Fixed when the wrapper is first created; when true, getContext keeps returning the wrapper
     * after the fragment detaches.
     */
    public boolean keepContextAfterDetach;

    public InjectableFragment() {
        super();
    }

    /**
     * Creates the fragment with the given content layout resource.
     */
    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when dagger.hilt.android.internal.managers.FragmentComponentManager.b of the existing wrapper is this same activity.
        Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // initContext does nothing after the first attach, so the wrapper built then is reused,
        // and the checkState above throws IllegalStateException if that wrapper belongs to another
        // activity.
        initContext();
        if (!injected) {
            injected = true;
            Object component = getComponent();
            {
                Object injector = component;
                // The cast throws ClassCastException for any subclass other than
                // SelfieCaptureFragment.
                SelfieCaptureFragment fragment = (SelfieCaptureFragment) this;
                // null check on the injector
                injector.getClass();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs the same steps as the Activity overload but without the same-activity check; the
        // injected flag stops injection from running twice when both overloads are called.
        initContext();
        if (!injected) {
            injected = true;
            Object component = getComponent();
            {
                Object injector = component;
                SelfieCaptureFragment fragment = (SelfieCaptureFragment) this;
                // null check on the injector
                injector.getClass();
            }
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as their context, not the host's.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is off; for example, after
        // a detach with the flag on, the wrapper built at attach is returned.
        if (super.getContext() == null && !keepContextAfterDetach) {
            return null;
        } else {
            initContext();
            return componentContext;
        }
    }

    public final void initContext() {
        // The wrapper is built from the host context present on the first call and is never
        // rebuilt here.
        if (componentContext == null) {
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            keepContextAfterDetach = app.flags.FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object getComponent() {
        // Uses the same double-checked locking as InjectableActivity, so only one manager is
        // created even under concurrent first calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Empty, so the trace passed in is discarded.
     */
    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
