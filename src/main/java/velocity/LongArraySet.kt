/*
 * Stores distinct Long ids in a growable array in which only the first size slots are in use.
 */
package velocity

import kotlin.math.max

internal class LongArraySet {
    var values = LongArray(0)
    var size = 0

    fun add(pointerId: Long) {
        for (i in 0 until size) {
            if (values[i] == pointerId) return // Already exists
        }
        // Capacity at least doubles, so starting from an empty array it grows 1, 2, 4, 8.
        if (size >= values.size) {
            // Grow array
            values = values.copyOf(max(size + 1, values.size * 2))
        }
        values[size] = pointerId
        if (size >= this.size) {
            this.size++
        }
    }

    fun removeAt(index: Int) {
        if (index >= size) return
        for (i in (index + 1) until size) {
            values[i - 1] = values[i]
        }
        // Removal shifts later ids left, keeping their order, and leaves the old last slot
        // unchanged.
        this.size--
    }
}
