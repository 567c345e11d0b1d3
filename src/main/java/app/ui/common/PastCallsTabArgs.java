/*
 * Reads PAST_CALLS_TAB_TYPE with the class-typed getSerializable, which gives null when the key is
 * absent or the value has another type.
 */
package app.ui.common;

import android.os.Bundle;

import com.lorvonix.domain.model.PastCallsTabType;

import java.io.Serializable;

/**
 * Typed accessors for the [PastCallsFragment] arguments Bundle.
 */
public final class PastCallsTabArgs {
    public static Serializable getPastCallsTabType(Bundle bundle) {
        return bundle.getSerializable("PAST_CALLS_TAB_TYPE", PastCallsTabType.class);
    }
}
