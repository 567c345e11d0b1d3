/*
 * Types the counter-started message as a DataResponse carrying CounterData.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class CounterStartedEvent : DataResponse<CounterData>()
