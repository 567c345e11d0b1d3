/*
 * Puts two extras into an Intent: "page_source" set to PaymentSourceType.HOME, and "is_available"
 * set to the flag given at construction.
 */
package app.home.viewmodel;

import android.content.Intent;

import com.lorvonix.domain.model.PaymentSourceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntentExtrasConfigurer implements Function1 {
    public final boolean isAvailable;

    public IntentExtrasConfigurer(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Override
    public final Object invoke(Object p1) {
        Intent intent = (Intent) p1;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("page_source", PaymentSourceType.HOME);
        // The flag is fixed when the instance is built, so each instance writes the same value
        // every time it runs.
        intent.putExtra("is_available", this.isAvailable);
        return Unit.INSTANCE;
    }
}
