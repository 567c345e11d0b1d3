package app.util

import kotlin.reflect.KProperty

/**
 * Marks a [ResettableLazy] that holds no value: the next read runs the initializer again.
 */
object UninitializedValue

/**
 * A lazy value that can be dropped: after reset() (or setting cachedValue back to
 * UninitializedValue) the next read builds it anew. Reads are synchronized on the holder.
 */
class ResettableLazy<T>(private val initializer: () -> T) : Lazy<T> {

    @Volatile
    var cachedValue: Any? = UninitializedValue

    override val value: T
        get() = synchronized(this) {
            if (cachedValue === UninitializedValue) {
                cachedValue = initializer()
            }
            @Suppress("UNCHECKED_CAST")
            cachedValue as T
        }

    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    fun reset() {
        synchronized(this) { cachedValue = UninitializedValue }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) { cachedValue = value }
    }
}
