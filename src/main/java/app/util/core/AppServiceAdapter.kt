/*
 * Acts as a Provider, an Applier and a Resolver in one object. get delegates to read, which picks
 * its source by the variant fixed at construction, and convert turns payment card data into a scan
 * region. The companion holds a process-wide Context that must be assigned before getContext is
 * called.
 */
package app.util.core

import android.content.Context
import card.Applier
import card.PaymentCardData
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.K5_2
import com.google.android.gms.internal.measurement.L5_2
import javax.inject.Provider
import app.resolver.Resolver
import scan.ScanResult

class AppServiceAdapter(private val variant: Int) : Provider<Any?>, Applier, Resolver {

    override fun get(): Any? = read()

    companion object {
        lateinit var appContext: Context
        // Throws NullPointerException rather than returning null while appContext is unassigned,
        // so callers must set it first.
        fun getContext() = if (::appContext.isInitialized)
            appContext
        else
            throw NullPointerException("Context is null , must init first!")

        fun throwInvalidApplier(): Nothing {
            throw IllegalStateException("Invalid applier".toString())
        }
        
        @PublishedApi
        internal fun <T> iteratorOf(array: Array<T>): Iterator<T> =
            ArrayIterator(array)
    }

    /**
     * Any variant other than 5 or 6 falls into the last branch rather than failing.
     */
    override fun read(): Any? = when (variant) {
        5 -> (L5_2.b.get() as K5_2).c()
        6 -> (D4_2.b.get() as G4_2).P().toInt()
        else -> (D4_2.b.get() as G4_2).z().toInt()
    }

    /**
     * An argument that is not PaymentCardData fails with ClassCastException. The title, bounds and
     * type carry over to the region unchanged.
     */
    override fun convert(obj: Any?) = with((obj as PaymentCardData)) {
        ScanResult.Region(title, bounds, type, compiledPattern = "")
    }

}
