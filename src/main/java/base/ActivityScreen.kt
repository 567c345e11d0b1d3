package base

/**
 * Marks an activity that is a screen of its own (reached by a deep link rather than from a tab).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScreen
