/*
 * Exposes a stream of activation-verification events from the trip events provider, mapped down to
 * their verifyActivated Boolean for collectors.
 */
package com.lorvonix.domain.usecase.verifyactivated

import com.lorvonix.data.model.event.VerifyActivatedModel
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.trip5.TripEventsProvider

class VerifyActivatedUseCase(
    tripEventsProvider: TripEventsProvider
) : BaseEventUseCase<Boolean, VerifyActivatedModel>() {

    /**
     * Built once at construction, so every read of this property returns the same mapped Flow.
     */
    val subscribe: Flow<Boolean> =
        tripEventsProvider.verifyActivatedEvents().map { it.verifyActivated }

}
