/*
 * Gives a data-bound view model fragment its Hilt component and injects its HostFragment subclass
 * through HostFragmentInjector. The component manager is created lazily on first request. The
 * context wrapper is created once, during the first attach, and from then on getContext returns it
 * and inflated views receive it. The injected flag is shared by both onAttach overloads, so
 * injection runs once per instance.
 */
package app.home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.BaseViewModel2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.base2.ViewModelFragment;

import com.lorvonix.ui.home.HostFragment;

public abstract class HostFragmentBase<VM extends BaseViewModel2, VB extends ViewDataBinding> extends ViewModelFragment<VM, VB> implements GeneratedComponentManager {
 public final Object componentLock = new Object();

 /**
  * volatile so the unlocked null check in generatedComponent sees a manager written under
  * componentLock by another thread.
  */
 public volatile FragmentComponentManager componentManager;

 public ViewComponentManager.FragmentContextWrapper contextWrapper;

 public boolean injected = false;

 public boolean contextReady;

 @Override
 public final Object generatedComponent() {
  if (componentManager == null) {
   // Only one thread at a time rechecks and builds, so each instance ends up with a single
   // FragmentComponentManager.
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
  if (super.getContext() == null && !contextReady) {
   return null;
  }
  initializeComponentContext();
  return contextWrapper;
 }

 @Override
 public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  // Passes the superclass's default factory to ViewModelFactories.createFragmentFactory; its
  // result is the factory used when no other is given.
  return app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
 }

 @Override
 public final void onAttach(Context context) {
  super.onAttach(context);
  initializeComponentContext();
  // The cast requires the concrete instance to be a HostFragment; any other subclass throws
  // ClassCastException here.
  if (!injected) {
   injected = true;
   ((HostFragmentInjector) generatedComponent()).injectHostFragment((HostFragment) this);
  }
 }

 @Override
 public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
  LayoutInflater inflater = super.onGetLayoutInflater(bundle);
  // Inflation uses a clone whose context wraps the incoming inflater together with this fragment,
  // so inflated views get that wrapper as their context.
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
 }

 public final void initializeComponentContext() {
  if (contextWrapper == null) {
   Context context = super.getContext();
   contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
   // When isFragmentGetContextFixDisabled returns true, contextReady is true and getContext keeps
   // returning this wrapper even after super.getContext() turns null.
   contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 @Override
 public final void onAttach(Activity activity) {
  super.onAttach(activity);
  ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
  Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initializeComponentContext();
  if (!injected) {
   injected = true;
   ((HostFragmentInjector) generatedComponent()).injectHostFragment((HostFragment) this);
  }
 }
}
