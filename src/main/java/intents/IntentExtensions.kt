package intents

import android.content.Intent
import app.widget.availability.AvailabilityIntentArgs
import java.io.Serializable

/**
 * The "page_source" extra (a PaymentSourceType), read with the typed getter of API 33; null when
 * missing.
 */
fun Intent.getPageSource(): Serializable? = AvailabilityIntentArgs.getPageSource(this)
