/*
 * Carries CheckSmartRouteData, which reads as null unless the returned status is success.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.CheckSmartRouteData

class CheckSmartRouteResponse : DataResponse<CheckSmartRouteData>()
