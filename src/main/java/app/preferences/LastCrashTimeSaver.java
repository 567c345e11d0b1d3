package app.preferences;

import base.Unit;

import functions.Function1;

import app.util.core.Intrinsics;

import android.content.SharedPreferences;

/**
 * Only stages the current time in milliseconds; the caller must apply or commit the editor.
 */
public final class LastCrashTimeSaver implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) arg;
        Intrinsics.f(editor, "it");
        editor.putLong("last_crash_time", System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
