/*
 * Returns the given size unchanged; resolvers wrapping equal sizes are equal and hash alike.
 */
package ui.size

/**
 * Always resolves the size as [size].
 */
class FixedSizeResolver(val size: Size): SizeResolver {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override suspend fun resolve() = size
}
