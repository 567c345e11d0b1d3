/*
 * Exposes the injected provider under the ResourceProvider type, plus an action of type 0 that
 * casts this back and calls resetState.
 */
package app.ui.base

import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import javax.inject.Inject
import app.feedback2.ResourceProvider as ResourceProviderImpl

class DislikesViewModel @Inject constructor(resourceProvider: ResourceProviderImpl) :
    BaseViewModel2() {

    val resourceProvider: ResourceProvider = resourceProvider
    val dislikeAction = DelegatingAction(this, 0)

    init {
        // The adapter instance is created but not kept.
        DislikesAdapter()
    }
}
