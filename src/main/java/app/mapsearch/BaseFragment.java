/*
 * Hilt-style injecting base for the map search result screen. onAttach builds a context wrapper
 * bound to this fragment and injects once. onGetLayoutInflater hands out an inflater cloned into
 * that wrapper, which onCreateView uses for the data binding. onViewCreated then sets the view
 * model on the binding, ties it to the view lifecycle and attaches its dialog manager before
 * calling onViewReady. getBinding returns null until onCreateView has run.
 */
package app.mapsearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.BaseViewModel2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injecting base of the map search result screen: one-time injection through
 * MapSearchResultFragmentInjector, then the layout of getLayoutResId inflated as a data binding
 * bound to the screen's view model, and onViewReady once the view exists.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
 /**
  * Guards the double-checked creation of componentManager in generatedComponent.
  */
 public final Object componentLock = new Object();

 /**
  * volatile so a thread that sees it non-null also sees the fully built manager.
  */
 public volatile FragmentComponentManager componentManager;

 public ViewComponentManager.FragmentContextWrapper contextWrapper;

 public boolean injected = false;

 /**
  * Taken from the FragmentGetContextFix flag; while true, getContext keeps returning the wrapper
  * even when the fragment is detached.
  */
 public boolean contextReady;

 private ViewDataBinding binding;

 public abstract String getScreenName();

 public abstract int getLayoutResId();

 public abstract void onViewReady(@NonNull View view);

 public abstract BaseViewModel2 getBaseViewModel();

 /**
  * The binding of getLayoutResId; valid from onCreateView on.
  */
 @SuppressWarnings("unchecked")
 public final <B extends ViewDataBinding> B getBinding() {
  return (B) binding;
 }

 @Override
 public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
  // container only supplies layout params; false leaves adding the root to the fragment manager.
  binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
  return binding.getRoot();
 }

 @Override
 public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);
  // Fetched once and used for the binding, the lifecycle observer and the dialog manager alike.
  BaseViewModel2 viewModel = getBaseViewModel();
  // binding variable id of the view model
  binding.setVariable(25, viewModel);
  binding.setLifecycleOwner(getViewLifecycleOwner());
  // The view model gets the view's lifecycle events, not the fragment's, so they restart with each
  // new view.
  getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
  // The fragment is attached in onViewCreated, so requireActivity does not throw here.
  viewModel.getDialogManager().attach(requireActivity());
  // Called last, so subclasses find a bound binding and an attached dialog manager.
  onViewReady(view);
 }

 @Override
 public final Object generatedComponent() {
  // The first check skips the lock once the manager exists; the second stops two threads from each
  // creating one.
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
  // Null only when there is no host context and contextReady is false.
  if (super.getContext() == null && !contextReady) {
   return null;
  }
  initializeComponentContext();
  return contextWrapper;
 }

 @Override
 public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
 }

 @Override
 public final void onAttach(@NonNull Context context) {
  super.onAttach(context);
  initializeComponentContext();
  inject();
 }

 @Override
 public final void onAttach(@NonNull Activity activity) {
  super.onAttach(activity);
  ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
  // Throws IllegalStateException if an existing wrapper resolves to a different activity than the
  // one now attaching.
  Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initializeComponentContext();
  inject();
 }

 @NonNull
 @Override
 public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
  LayoutInflater inflater = super.onGetLayoutInflater(bundle);
  // Views inflated through this inflater see the fragment-bound wrapper as their context.
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
 }

 public final void initializeComponentContext() {
  // Built only once; later calls and re-attaches reuse the first wrapper.
  if (contextWrapper == null) {
   contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
   contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 // Both onAttach overloads can run for one attach; injected keeps injection to a single call.
 private void inject() {
  if (!injected) {
   // Set before the injector call so the other onAttach overload skips injection.
   injected = true;
   ((MapSearchResultFragmentInjector) generatedComponent()).injectMessage((MapSearchResultFragment) this);
  }
 }
}
