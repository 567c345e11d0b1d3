/*
 * Exposes destination updates from TripEventsProvider as a flow of DestinationUpdatedAddressDTO,
 * converting each emitted LocationAddressData through DestinationUpdatedMapper.
 */
package com.lorvonix.domain.usecase.destinationupdated

import com.lorvonix.data.model.entity.LocationAddressData
import com.lorvonix.domain.model.DestinationUpdatedAddressDTO
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import app.trip5.TripEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DestinationUpdatedUseCase(
    tripEventsProvider: TripEventsProvider,
    private val mapper: DestinationUpdatedMapper
) : BaseEventUseCase<DestinationUpdatedAddressDTO, LocationAddressData>() {

    // Callers that call subscribe() get the same flow as the property.
    fun subscribe(): Flow<DestinationUpdatedAddressDTO> = subscribe

    /**
     * Built once at construction, since tripEventsProvider is a plain constructor parameter; the
     * mapping runs lazily for each item a collector receives, and mapper exceptions reach that
     * collector.
     */
    val subscribe: Flow<DestinationUpdatedAddressDTO> =
        tripEventsProvider.getDestinationUpdatedFlow()
            .map { mapAddress(it) }

    fun mapAddress(data: LocationAddressData) = mapper.map(data)
}
