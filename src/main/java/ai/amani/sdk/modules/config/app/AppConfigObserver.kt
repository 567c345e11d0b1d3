/*
 * Callback for configuration fetches: a config on success, or null with an error code.
 */
package ai.amani.sdk.modules.config.app

import datamanager.model.config.ResGetConfig

interface AppConfigObserver {
  fun result(config: ResGetConfig?, errorCode: Int? = null)
}
