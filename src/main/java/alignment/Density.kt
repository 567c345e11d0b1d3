/*
 * Defines a coroutine-context element that exposes a scale factor, plus the key object used to
 * look it up.
 */
package alignment

import kotlin.coroutines.CoroutineContext

interface Density : CoroutineContext.Element {
    val scaleFactor: Float

    companion object {
        const val ZERO = 0
    }

    object DensityKey : CoroutineContext.Key<Density>
}
