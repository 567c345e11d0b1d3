package app.components

/**
 * Creates one registered instance, pulling what it needs from the locator.
 */
fun interface InstanceFactory {
    fun create(locator: ServiceLocator): Any?
}
