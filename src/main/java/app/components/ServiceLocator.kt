package app.components

/**
 * Looks up registered services by type for the component factories.
 */
interface ServiceLocator {
    fun <T> getService(type: Class<T>): T?

    fun <T> get(type: Class<T>): T? = getService(type)
}
