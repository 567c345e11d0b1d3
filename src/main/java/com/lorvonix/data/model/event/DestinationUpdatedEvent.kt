/*
 * Types the destination-updated message as a DataResponse carrying LocationAddressData.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.entity.LocationAddressData
import com.lorvonix.data.model.response.DataResponse

class DestinationUpdatedEvent : DataResponse<LocationAddressData>()
