/*
 * Both getters use the class-typed getSerializableExtra, so each returns its declared type or null
 * when the extra is missing or holds another type, and callers must handle that null.
 */
package app.widget.availability;

import android.content.Intent;

import com.lorvonix.domain.model.PaymentSourceType;
import com.lorvonix.widget.availability.AvailabilityState;

import java.io.Serializable;

/**
 * Typed accessors for the availability Intent extras:
 *  - `state` → [AvailabilityState]
 *  - `page_source` → [PaymentSourceType]
 */
public final class AvailabilityIntentArgs {
    public static Serializable getAvailabilityState(Intent intent) {
        return intent.getSerializableExtra("state", AvailabilityState.class);
    }

    public static Serializable getPageSource(Intent intent) {
        return intent.getSerializableExtra("page_source", PaymentSourceType.class);
    }
}
