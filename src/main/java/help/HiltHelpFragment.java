/*
 * Gives a help fragment Hilt dependency wiring: a lazily created component manager, a wrapped
 * context, and a view model factory built from the component. On the first attach, onAttach wraps
 * the context, fetches the component, casts it to Injectable and casts the fragment itself to
 * HelpFragment, so only HelpFragment subclasses can attach. getContext and onGetLayoutInflater
 * hand out the wrapper instead of the raw context.
 */
package help;

import ui.base2.ViewModelFragment;
import app.inject.ComponentManager;
import app.viewmodel2.BaseViewModel2;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.ViewModelFactories;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltHelpFragment<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM,VB> implements ComponentManager {
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  @Override
  public final Object getComponent()  {
    // Double-checked locking: because the field is volatile, the unlocked read sees a fully built
    // manager, and the second check under the lock stops two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  @Override
  public final Context getContext() {
    // Before attach, with no base context and the fix flag unset, null is returned instead of
    // building a wrapper around a null context.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    initContext();
    return contextWrapper;
  }
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextAttached;
  public final void initContext() {
    // The wrapper and the flag are computed once and reused on later attaches, which is why
    // onAttach(Activity) checks that the activity still matches.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = FragmentContextFix.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initContext();
    // The injected flag keeps the component lookup from running a second time when both onAttach
    // overloads run for one attach.
    if (!injected) {
      injected = true;
      Injectable injector = (Injectable) this.getComponent();
      HelpFragment fragment = (HelpFragment) this;
      // The injection for this fragment has nothing to inject; only the component is checked.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Context wrapper = this.contextWrapper;
    // A fragment reattached to a different activity fails here, because the cached wrapper still
    // points at the earlier one.
    Preconditions.checkArgument(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      Injectable injector = (Injectable) this.getComponent();
      HelpFragment fragment = (HelpFragment) this;
      // The injection for this fragment has nothing to inject; only the component is checked.
      injector.getClass();
    }
  }
}
