/*
 * Connects a data-binding view-model fragment to Hilt. It lazily builds a
 * FragmentComponentManager, wraps the host context and the layout inflater in Hilt's fragment
 * context wrapper, and injects members once, when the fragment first attaches. Both onAttach
 * overloads call ensureContext before injecting, and the injected flag stops a later attach from
 * injecting again.
 */
package app.hilt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.BaseViewModel2;
import ui.base2.ViewModelFragment;

public abstract class BaseHiltFragment<VM extends BaseViewModel2, VB extends ViewDataBinding>
    extends ViewModelFragment<VM, VB> implements li.b_2 {
  public ViewComponentManager.FragmentContextWrapper injectedContext;
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();
  public boolean injected = false;
  public boolean contextReady;

  @Override
  public final Object g() {
    // Double-checked locking on lock, with the volatile field, builds the manager at most once
    // even when threads race.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.g();
  }

  @Override
  public final Context getContext() {
    // Returns null only when the host context is absent and contextReady is false. Once
    // contextReady is true, the existing wrapper is returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContext();
    return injectedContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();

    // The concrete subclass must be an ImageAnalyzer2, or this cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((HiltInjector) g()).inject10((ImageAnalyzer2) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // Inflated views get the Hilt wrapper context in place of the plain host context.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  public final void ensureContext() {
    // The wrapper is built only once. Later calls keep both the wrapper and the contextReady
    // value.
    if (injectedContext == null) {
      injectedContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = ei.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Fails when an existing wrapper belongs to a different activity, as happens when a fragment
    // is re-attached.
    Preconditions.checkState(injectedContext == null
            || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContext();

    if (!injected) {
      injected = true;
      HiltInjector injector = (HiltInjector) g();
      injector.inject10((ImageAnalyzer2) this);
    }
  }
}
