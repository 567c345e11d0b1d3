/*
 * Copies a collection's elements into an object array and copes with iterators that yield more or
 * fewer elements than size reported. The one-argument form returns a new array, or the shared
 * empty one. The two-argument form fills the caller's array when it is large enough and otherwise
 * allocates one of the same component type; when elements run out early, it writes null just past
 * the last element of the caller's array.
 */
package app.util.core

internal object CollectionArrays {
    private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        var r = EMPTY_ARRAY
        // An empty collection gets the shared zero-length array, so no allocation is made.
        if (size == 0) {
            return r
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            return r
        }
        r = arrayOfNulls(size)
        var i = 0
        while (true) {
            r[i++] = it.next()
            if (i >= r.size) {
                if (!it.hasNext()) {
                    return r
                } else {
                    // Grows by about half. For example, i of 4 gives 13 ushr 1, which is 6. If
                    // overflow leaves capacity no larger than i, it is capped at Int.MAX_VALUE -
                    // 2, and OutOfMemoryError is thrown only once i has already reached that cap.
                    var capacity = (i * 3 + 1).ushr(1)
                    if (capacity <= i) {
                        capacity = Int.MAX_VALUE - 2
                        if (i >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    var copy = r.copyOf(capacity)
                    r = copy
                }
            } else if (!it.hasNext()) {
                // The iterator ended before size was reached, so the array is trimmed to the count
                // actually read.
                return r.copyOf(i)
            }
        }
    }

    fun toArray(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
        val size = collection.size
        var r = os
        i@ do {
            // An empty collection writes null into slot 0 of the caller's array, if it has one,
            // and returns that same array.
            if (size == 0) {
                if (r.size > 0) {
                    r[0] = null
                }
                return r
            }
            val it = collection.iterator()
            if (!it.hasNext()) {
                break@i
            }
            // A new array is made through reflection so that it keeps the runtime component type
            // of the caller's array.
            val resultArray: Array<Any?> = if (size <= os.size) os
            else java.lang.reflect.Array.newInstance(os.javaClass.getComponentType(), size) as Array<Any?>
            var i = 0
            var result: Array<Any?> = resultArray
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    } else {
                        var capacity = (i * 3 + 1).ushr(1)
                        if (capacity <= i) {
                            capacity = Int.MAX_VALUE - 2
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                        }
                        val copy = result.copyOf(capacity)
                        result = copy
                    }
                } else if (!it.hasNext()) {
                    // The caller's array is returned with a null right after the last element; an
                    // array allocated here is trimmed instead.
                    if (result !== os) return result.copyOf(i)
                    os[i] = null
                    return os
                }
            }
        } while (false)

        // Reached when size was nonzero but the iterator yielded nothing, so the result is handled
        // the same way as an empty collection.
        if (r.size > 0) {
            r[0] = null
        }
        return r
    }
}
