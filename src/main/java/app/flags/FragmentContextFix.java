package app.flags;

import android.content.Context;

import dagger.hilt.android.internal.Contexts;

import dagger.hilt.internal.Preconditions;

import java.util.Iterator;
import java.util.Set;

import dagger.hilt.EntryPoints;

public final class FragmentContextFix {
	// Defaults to true when no value is bound for the flag.
	public static boolean isGetContextFixEnabled(Context context) {
		final Set<Boolean> bindings = ((FragmentContextFix.FlagProvider) EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), FragmentContextFix.FlagProvider.class)).getBindings();
		// More than one binding is a configuration error and fails here instead of one being
		// picked silently.
		Preconditions.checkState(bindings.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
		if (bindings.isEmpty()) {
			return true;
		}
		// With exactly one binding, its Boolean value is returned. The cast fails if a non-Boolean
		// value was bound.
		return (Boolean) ((Iterator) bindings.iterator()).next();
	}

	/** Interface for accessing the flag bindings. */
	public interface FlagProvider {
		Set<Boolean> getBindings();
	}
}
