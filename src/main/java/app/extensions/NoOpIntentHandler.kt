package app.extensions

import android.content.Intent

/**
 * A shared stateless handler for callers that must ignore the Intent.
 */
public object NoOpIntentHandler : Function1<Intent, Unit> {
    override fun invoke(element: Intent) {
        // Intentionally empty - no operation performed
    }
}
