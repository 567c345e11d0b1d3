package annotations

/**
 * Marks an activity class that the app starts itself (kept by name for the manifest).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityMarker
