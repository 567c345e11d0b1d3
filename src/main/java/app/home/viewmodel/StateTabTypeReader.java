/*
 * Reads the stateTabType entry of a Bundle, asking for it as a HostFragmentCompanion value.
 */
package app.home.viewmodel;

import android.os.Bundle;

import java.io.Serializable;

import tabs.HostFragmentCompanion;

public final class StateTabTypeReader {
    // Typed getSerializable, available from API 33
    public static Serializable stateTabType(Bundle args) {
        return args.getSerializable("stateTabType", HostFragmentCompanion.class);
    }
}
