/*
 * Binary searches over the first size slots of sorted int and long arrays, alongside shared
 * zero-length arrays.
 */
package app.util.arrays

internal object SortedArrays {
    val EMPTY_INTS = IntArray(0)
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // Infix ushr binds looser than +, so the sum is shifted unsigned, which keeps the
            // midpoint right even if lo + hi overflows.
            val mid = lo + hi ushr 1
            if (array[mid] < value) lo = mid + 1 else {
                if (array[mid] <= value) {
                    return mid
                }
                hi = mid - 1
            }
        }
        // A miss returns the bitwise inverse of the insertion point. For example, searching 5 in
        // [1, 3, 7] ends with lo 2 and returns -3.
        return lo.inv()
    }

    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = lo + hi ushr 1
            if (array[mid] < value) lo = mid + 1 else {
                if (array[mid] <= value) {
                    return mid
                }
                hi = mid - 1
            }
        }
        return lo.inv()
    }
}
