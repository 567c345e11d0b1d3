/*
 * Wraps a nullable string; toString gives an empty string when value is null.
 */
package app.driver

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A string wrapper class
 */
@Instrumented
class TextValue {
    var value: String? = null

    override fun toString(): String {
        return value ?: String()
    }

}
