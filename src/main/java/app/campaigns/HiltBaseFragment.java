/*
 * Connects this fragment to Hilt. It lazily builds one FragmentComponentManager, wraps the host
 * Context in a component-aware ContextWrapper, and routes ViewModel creation and layout inflation
 * through Hilt's factories. Both onAttach overloads call super, then initializeComponentContext,
 * then build the component once behind the injected flag. Every overridden method is final, so
 * subclasses cannot change this sequence.
 */
package app.campaigns;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import app.viewmodel2.BaseViewModel2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<T extends BaseViewModel2, B extends ViewDataBinding> extends BaseFragment<T, B> implements GeneratedComponentManager {

    /**
     * Stays null until initializeComponentContext first runs, and is then kept and returned by
     * getContext.
     */
    public android.content.ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the volatile field is set, later calls skip the lock. The
        // second check inside the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null, so null is returned. If disableGetContextFix
        // is set, this check is skipped and the wrapper path runs even with no host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before the component is built, so a repeated attach never builds it
        // again, and a failure inside generatedComponent is not retried.
        if (!injected) {
            injected = true;
            generatedComponent();
            // This cast requires the runtime instance to be a CampaignsFragment; any other
            // subclass throws ClassCastException during attach.
            CampaignsFragment fragment = (CampaignsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component wrapper, so views inflated for this fragment
        // receive the Hilt-aware context instead of the plain one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls, including those
        // from getContext, reuse both.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = componentContext;
        // A wrapper kept from an earlier attach must resolve to this same activity. Attaching to a
        // different activity fails this check with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            generatedComponent();
            CampaignsFragment fragment = (CampaignsFragment) this;
        }
    }

}
