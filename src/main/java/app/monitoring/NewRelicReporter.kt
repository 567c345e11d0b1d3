/*
 * Reports to New Relic: handled exceptions, a user id and a custom event for token failures. It
 * also fills the DiskCache and J_2 contracts with fixed or empty results. The companion holds
 * static helpers: list index checks, percent-encoding, NavOptions building and bulk set removal.
 */
package app.monitoring

import com.bumptech.glide.load.Key
import W4.g
import com.bumptech.glide.load.engine.cache.DiskCache
import app.crashlog.ErrorReporter
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import com.newrelic.agent.android.NewRelic
import f7.T_2
import k7.J_2
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.CancellationException

class NewRelicReporter(@JvmField val variant: Int) : ErrorReporter, DiskCache, J_2 {

    /**
     * The result type depends on variant. With 9 it is M4_2.d() from J4_2.b, and with any other
     * value it is G4_2.n() from D4_2.b, converted to Int.
     */
    override fun a(): Any = when (variant) {
        9 -> (J4_2.b.get() as M4_2).d()
        else -> (D4_2.b.get() as G4_2).n().toInt()
    }

    /**
     * As a DiskCache this stores nothing, so e() returning null means every lookup misses.
     */
    override fun b(key: Key, writer: g) {}

    override fun recordException(throwable: Throwable) {
        // Only Exception subtypes reach New Relic, so Error and other Throwables are dropped
        // without a trace.
        if (throwable is Exception) {
            NewRelic.recordHandledException(throwable)
        } else {
            return
        }
    }

    override fun logMessage(message: String?) {
        // A non-null message is sent as the user id, not logged, and null is ignored.
        if (message != null) {
            NewRelic.setUserId(message)
        } else {
            return
        }
    }

    override fun e(key: Key): File? = null

    override fun recordInvalidTokenEvent(map: Map<String, Any>) {
        NewRelic.recordCustomEvent(
            "MobileAppEvent",
            "VerboseLog",
            mapOf("message" to "Invalid token! Socket connection cannot created.") + map
        )
    }

    companion object {
        @JvmField
        var instance: NewRelicReporter? = null

        @JvmField
        var thread: Thread? = null

        @JvmStatic
        fun cancellationException(message: String?, cause: Throwable?): CancellationException {
            // The constructor only takes a message, so the cause is attached afterwards with
            // initCause.
            val exception = CancellationException(message)
            exception.initCause(cause)
            return exception
        }

        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            // Valid indexes run from 0 to size minus 1, so index 3 on a three-element list throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            // Order is checked first, so fromIndex 5 with toIndex 2 gives IllegalArgumentException
            // even when out of bounds as well. toIndex may equal size because it is exclusive.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
                )
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        /**
         * URL-encodes [value] as UTF-8, using %20 for spaces and leaving ! ' ( ) ~ unescaped.
         */
        @JvmStatic
        fun percentEncode(value: String): String {
            try {
                // URLEncoder form-encodes, so "a b!" becomes "a+b%21" and then "a%20b!".
                return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
                    .replace("%28", "(").replace("%29", ")").replace("%7E", "~")
            } catch (exception: UnsupportedEncodingException) {
                throw RuntimeException(exception)
            }
        }

        @JvmStatic
        fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
            val builder = NavOptionsBuilder()
            builder.optionsBuilder()
            val first = builder.b
            val options = builder.a
            val second = builder.c
            val third = builder.d
            // The second and fourth arguments are always false, whatever the builder set.
            return NavOptions(first, false, second, false, third, options.a, options.b, options.c, options.d)
        }

        /**
         * Removes every element of [collection] from [set]; iterates [set] instead when
         * [collection] is a larger set.
         */
        @JvmStatic
        fun removeAllFromSet(set: MutableSet<Any?>, collection: Collection<Any?>): Boolean {
            var elements: Collection<Any?> = collection
            // A T_2 is unwrapped through a() before the size comparison.
            if (elements is T_2<*>) {
                @Suppress("UNCHECKED_CAST")
                elements = elements.a() as Collection<Any?>
            }
            var changed = false
            // Scanning the smaller target costs one contains call per target element; a
            // three-element target against a 1000-element set needs three lookups.
            if (elements is Set<*> && elements.size > set.size) {
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    if (elements.contains(iterator.next())) {
                        iterator.remove()
                        changed = true
                    }
                }
                return changed
            }
            for (element in elements) {
                // or, not ||, so every remove call still runs after the first success.
                changed = changed or set.remove(element)
            }
            return changed
        }
    }
}
