package ai.amani.base.annotiations

/**
 * Marks a builder step the caller may skip, with the reason.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class NonMandatory(val why: String = "")
