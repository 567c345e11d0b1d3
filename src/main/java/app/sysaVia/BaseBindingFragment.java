/*
 * Base for dialog fragments that bind a view and are injected through a lazily created Hilt
 * fragment component. Attachment drives the order: onAttach builds the context wrapper once and
 * then injects through the component. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so lookups from the fragment and from its inflated views reach the same component.
 */
package app.sysaVia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;

import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;

import ui.base2.BaseDialogFragment;

/** Base for dialog fragments that are injected through the Hilt component and use a wrapped context. */
public abstract class BaseBindingFragment<B extends ViewBinding> extends BaseDialogFragment implements ComponentManager {

    /** The view binding; the screen sets it when it creates its view. */
    public B _binding;

    /**
     * Returns whatever the screen stored; before the screen sets it, the result is null.
     */
    public final B getBinding() {
        return _binding;
    }

    public abstract String getFragmentTag();

    /** Inflates the layout; screens with a view binding build their view in onCreateView. */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** Called once the view exists. */
    public void onViewCreated(View view) {
    }

    @Override
    public void setupViews(View view) {
        // Forwards to the hook, so subclasses override onViewCreated rather than setupViews.
        onViewCreated(view);
    }

    /** Back press hook of the screen; true when it consumed the press. */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Created at most once by getComponent; volatile so the unlocked null check sees a manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built once by initContextWrapper; wrapperInUse then decides whether getContext still returns
     * it after the base context is gone.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean wrapperInUse;

    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, the fragment reports no context; with the flag
        // on, the wrapper built earlier is still returned.
        if (super.getContext() == null && !wrapperInUse) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This guard stops a second injection when both onAttach overloads run. The cast requires
        // the instance to be a SysaViaWebViewFragment.
        if (!injected) {
            injected = true;
            ((DocumentInjector) getComponent()).inject((SysaViaWebViewFragment) this);
        }
    }

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the default inflater onto a wrapper of itself, so views inflated through it get a
        // context tied to this fragment.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this)
        );
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // The flag is read from the base context only when the wrapper is first made; later
            // calls change neither field.
            wrapperInUse = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws with the given message when a wrapper already exists for a different activity,
        // that is, when this instance is attached again to another host.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DocumentInjector) getComponent()).inject((SysaViaWebViewFragment) this);
        }
    }

}
