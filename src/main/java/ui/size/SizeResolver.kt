package ui.size

/**
 * Resolves a [Size].
 */
interface SizeResolver {

    /** Calculates and returns [Size]. */
    suspend fun resolve(): Size
}
