package listeners

import android.content.res.Configuration
import pool.Consumer

/**
 * An interface that holds an onConfigurationChanged listener.
 */
interface ConfigurationListenerOwner {

    /**
     * Adds a listener that is called when the configuration changes.
     */
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    /**
     * Removes a listener that is called when the configuration changes.
     */
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
