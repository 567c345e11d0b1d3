package ai.amani.base.annotiations

/**
 * Marks a builder step the caller must make, with the reason.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class Mandatory(val why: String = "")
