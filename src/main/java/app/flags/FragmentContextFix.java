package app.flags;

import android.content.Context;

import appcontext.ApplicationContexts;

import dagger.hilt.internal.Preconditions;

import app.collections.ValueIterator;
import collect.ValueSet;

import lookup.EntryPointLookup;

public final class FragmentContextFix {
	// Defaults to true when no value is bound for the flag.
	public static boolean isGetContextFixEnabled(Context context) {
		final ValueSet bindings = ((FragmentContextFix.FlagProvider) EntryPointLookup.get(FragmentContextFix.FlagProvider.class, ApplicationContexts.getApplication(context.getApplicationContext()))).getBindings();
		// More than one binding is a configuration error and fails here instead of one being
		// picked silently.
		Preconditions.checkState(bindings.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
		if (bindings.isEmpty()) {
			return true;
		}
		// With exactly one binding, its Boolean value is returned. The cast fails if a non-Boolean
		// value was bound.
		return (Boolean) ((ValueIterator) bindings.newIterator()).next();
	}

	/** Interface for accessing the flag bindings. */
	public interface FlagProvider {
		ValueSet getBindings();
	}
}
