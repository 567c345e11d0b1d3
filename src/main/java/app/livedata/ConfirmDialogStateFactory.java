/*
 * Returns a fresh DialogStateHolder on every call, as a Kotlin zero-argument factory.
 */
package app.livedata;

import kotlin.jvm.functions.Function0;

import app.dialog2.DialogStateHolder;

public final class ConfirmDialogStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new DialogStateHolder();
    }
}
