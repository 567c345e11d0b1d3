/*
 * Types the force-reconnect message as a DataResponse carrying ForceReconnectModel settings.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class ForceReconnectEvent : DataResponse<ForceReconnectModel>()
