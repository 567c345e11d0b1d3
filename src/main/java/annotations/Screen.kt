package annotations

/**
 * Marks an activity as one of the app's screens (kept at run time for reflective reads).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Screen
