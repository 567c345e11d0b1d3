/*
 * Types the smart-route-finished message as a DataResponse carrying SmartRouteFinishedModel.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class SmartRouteFinishedEvent : DataResponse<SmartRouteFinishedModel>()
