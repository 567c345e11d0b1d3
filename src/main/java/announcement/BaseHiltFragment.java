/*
 * Base fragment that binds itself to a Hilt-style component: it wraps the fragment's context in a
 * component-bound wrapper, builds one FragmentComponentManager lazily, and supplies a Hilt
 * view-model factory around the superclass factory. Both onAttach overloads call
 * initContextWrapper before getComponent, so the wrapper exists before the component is first
 * requested. The fields contextWrapper, contextCreated and injected are shared by getContext, both
 * onAttach overloads and initContextWrapper, and the injected flag makes the component lookup run
 * once per instance whichever overload fires first.
 */
package announcement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import app.inject.ComponentManager;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.BaseViewModel2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import ui.base2.ViewModelFragment;

public abstract class BaseHiltFragment<VM extends BaseViewModel2, VB extends ViewDataBinding>
        extends ViewModelFragment<VM, VB>
        implements ComponentManager {

    public boolean contextCreated;
    public android.content.ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in getComponent never sees a half-built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the single manager, which returns its generated component.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the superclass has no context and the fix flag was not recorded;
        // once contextCreated is true, the wrapper is returned even when the superclass context is
        // null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed as the delegate that the Hilt factory falls
        // back to.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        // Set before the component lookup so a second attach callback skips it.
        if (!injected) {
            injected = true;
            Object injector = this.getComponent();
            AnnouncementListFragment announcementListFragment = (AnnouncementListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a clone whose context is the component-bound wrapper, so inflated views
        // see the same component as the fragment.
        return layoutInflater
            .cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        // Built only on the first call; later attaches reuse it, which is why the Activity
        // overload checks that the activity still matches.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, from the superclass context at wrapper creation; it decides whether
            // getContext may return the wrapper after the superclass context is gone.
            contextCreated = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an earlier wrapper belongs to a different activity than the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Object injector = this.getComponent();
            AnnouncementListFragment announcementListFragment = (AnnouncementListFragment) this;
            injector.getClass();
        }
    }
}
