package ui.base2

/**
 * Marks an activity that gets its members injected from the activity component.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AppEntryPoint
