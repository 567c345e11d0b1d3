package app.sydevio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n;
import androidx.lifecycle.ViewModelProvider;

import checks.Checks;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import app.flags.FragmentContextFix;

import hilt.HiltComponentManager;
import hilt.HiltContextHolder;

import app.inject.ComponentManager;

import app.viewmodel.ViewModelFactories;

@Instrumented
public abstract class InstrumentedHiltFragment extends n implements ComponentManager, TraceFieldInterface {
	public HiltContextHolder.FragmentContextWrapper contextWrapper;
	public boolean injected = false;
	public final Object componentLock = new Object();
	public volatile HiltComponentManager componentManager;
	public boolean contextInjected;

	// No trace state is kept.
	@Override
	public final void _nr_setTrace(Trace trace) {
	}

	@Override
	public final Object getComponent() {
		// Volatile double-checked locking creates at most one component manager, even when the
		// first calls arrive concurrently.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new HiltComponentManager(this);
				}
			}
		}
		return componentManager.getComponent();
	}

	@Override
	public final Context getContext() {
		// Returns null only while detached with the context fix flag off. Otherwise the wrapper is
		// created on demand and returned.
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
		// This guard keeps injection to one run when both onAttach overloads fire.
		if (!this.injected) {
			this.injected = true;
			// Injection point: the component must be this dialog's injector.
			TaxPayerStatusDialogInjector component = (TaxPayerStatusDialogInjector) this.getComponent();
			TaxPayerStatusDialog dialog = (TaxPayerStatusDialog) this;
		}

	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wrapping the inflater's context makes views inflated here resolve to this fragment's
		// scope.
		return inflater.cloneInContext(new HiltContextHolder.FragmentContextWrapper(inflater, this));
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			final Context context = super.getContext();
			contextWrapper = new HiltContextHolder.FragmentContextWrapper(context, this);
			contextInjected = FragmentContextFix.isGetContextFixEnabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		HiltContextHolder.FragmentContextWrapper wrapper = this.contextWrapper;
		// Reattaching to a different activity is rejected, because the cached wrapper stays tied
		// to the first one.
		Checks.checkState(wrapper == null || HiltComponentManager.unwrap(wrapper) == activity,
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
