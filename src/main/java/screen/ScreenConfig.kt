package screen

/**
 * Marks an activity as one of the app's screens.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ScreenConfig
