package ui.base2

/**
 * Marks an activity whose screen views are tracked.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenTracked
