/*
 * Base dialog fragment that creates its dependency component lazily and wraps its context so that
 * getContext and layout inflation return a component-aware wrapper. Either onAttach overload
 * builds the wrapper once, reads the context-fix flag, and runs the injection block on the first
 * attach only.
 */
package app.sydevio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.inject.ComponentManager;

import app.viewmodel.ViewModelFactories;

@Instrumented
public abstract class InstrumentedHiltFragment extends DialogFragment implements ComponentManager, TraceFieldInterface {
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean injected = false;
	public final Object componentLock = new Object();
	/**
	 * Volatile so the double-checked creation in getComponent hands other threads a fully built
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public boolean contextInjected;

	// No trace state is kept.
	@Override
	public final void _nr_setTrace(Trace trace) {
	}

	@Override
	public final Object getComponent() {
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
		// Before any attach both values are unset, so this returns null. After initContextWrapper
		// runs with the flag true, the wrapper is returned even when the base context is gone.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initContextWrapper();
		return (Context) contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.initContextWrapper();
		// The injected flag keeps this block to the first attach, although both onAttach overloads
		// reach it.
		if (!this.injected) {
			this.injected = true;
			// Injection point: the component must be this dialog's injector.
			TaxPayerStatusDialogInjector component = (TaxPayerStatusDialogInjector) this.getComponent();
			// Both casts throw unless the subclass is TaxPayerStatusDialog and its component is
			// that dialog's injector.
			TaxPayerStatusDialog dialog = (TaxPayerStatusDialog) this;
		}

	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void initContextWrapper() {
		// Runs once, so later calls keep the first wrapper and flag, even after a re-attach.
		if (contextWrapper == null) {
			final Context context = super.getContext();
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			// The flag comes from the application's bindings and is true when nothing is bound.
			contextInjected = FragmentContextFix.isGetContextFixEnabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		// Passes on the first attach, when the wrapper is null, and rejects any later attach to a
		// different activity than the one the wrapper was built from.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			// Injection point: the component must be this dialog's injector.
			TaxPayerStatusDialogInjector component = (TaxPayerStatusDialogInjector) this.getComponent();
			TaxPayerStatusDialog dialog = (TaxPayerStatusDialog) this;
		}
	}
}
