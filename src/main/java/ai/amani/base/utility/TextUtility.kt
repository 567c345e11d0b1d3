package ai.amani.base.utility

/**
 * Text checks.
 */
object TextUtility {

    /**
     * True when any of the values is null or empty.
     */
    fun isNullOrEmpty(vararg values: String?): Boolean = values.any { it.isNullOrEmpty() }
}
