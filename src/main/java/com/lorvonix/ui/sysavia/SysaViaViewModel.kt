/*
 * Keeps UI state for its screen in a state holder that starts at SysaViaState.Idle, and stores its
 * injected use case, driver id, session manager and resource provider as private fields.
 */
package com.lorvonix.ui.sysavia

import app.analytics.EventTracker
import com.lorvonix.domain.usecase.getsecretkey.GetSecretKeyUseCase
import driver.DriverId
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import app.manager.SessionManager2
import states.stateHolderOf
import viewmodel.BaseViewModel

class SysaViaViewModel constructor(
    private val secretKeyUseCase: GetSecretKeyUseCase,
    resourceProvider: ResourceProviderImpl,
    override val analytics: EventTracker,
    private val driverID: DriverId,
    private val sessionManager: SessionManager2
): BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    val state = stateHolderOf(SysaViaState.Idle)
}
