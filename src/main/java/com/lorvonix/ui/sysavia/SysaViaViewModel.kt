package com.lorvonix.ui.sysavia

import analytics.Analytics
import com.lorvonix.domain.usecase.getsecretkey.GetSecretKeyUseCase
import driver.DriverId
import repository.NextTripRepository
import resources.ResourceProvider
import session.SessionManager
import states.stateHolderOf
import viewmodel.BaseViewModel

class SysaViaViewModel constructor(
    private val secretKeyUseCase: GetSecretKeyUseCase,
    preferences: NextTripRepository,
    override val analytics: Analytics,
    private val driverID: DriverId,
    private val sessionManager: SessionManager
): BaseViewModel() {

    private val preferences: ResourceProvider = preferences

    /**
     * Screen state starts as Idle, so observers see Idle until something replaces it.
     */
    val state = stateHolderOf(SysaViaState.Idle)
}
