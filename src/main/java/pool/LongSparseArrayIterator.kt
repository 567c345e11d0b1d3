/*
 * Iterates the keys of a `LongSparseArray` in index order. The size is reread on each `hasNext`,
 * so removals during iteration shift what is visited.
 */
package pool

import android.util.LongSparseArray

internal class LongSparseArrayIterator(
    private val array: LongSparseArray<Any>,
) : Iterator<Long> {
    private var index = 0

    fun nextKey(): Long = array.keyAt(index++)

    override fun hasNext(): Boolean {
        return index < array.size()
    }

    override fun next() = nextKey()
}
