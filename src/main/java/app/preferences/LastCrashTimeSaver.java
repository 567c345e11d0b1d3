/*
 * Supplies a SharedPreferences editor callback that stores the current wall-clock time in
 * milliseconds under the last_crash_time key and returns Unit.
 */
package app.preferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class LastCrashTimeSaver implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) arg;
        Intrinsics.checkNotNullParameter(editor, "it");
        editor.putLong("last_crash_time", System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
