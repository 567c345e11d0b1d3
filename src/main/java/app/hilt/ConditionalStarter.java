/*
 * Kotlin lambda that either restores a lost session or starts a new one. To restore, it runs the
 * restore task with its success and result handlers through ExecuteExtensionsKt.execute; otherwise
 * it calls startNewSession on the NavHost. Either way it returns Unit.
 */
package app.hilt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.extensions.ExecuteExtensionsKt;

public final class ConditionalStarter implements Function0 {
    public final boolean $isSessionLost;
    public final NavHost this$0;

    public ConditionalStarter(final boolean $isSessionLost, final NavHost $receiver) {
        this.$isSessionLost = $isSessionLost;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke() {
        if ($isSessionLost) {
            ExecuteExtensionsKt.execute(this$0, new RestoreSessionTask(this$0, null),
                    new RestoreSessionSuccessHandler(this$0, null),
                    new RestoreSessionResultHandler(this$0, null), null, false, 24);
        } else {
            this$0.startNewSession();
        }

        return Unit.INSTANCE;
    }
}
