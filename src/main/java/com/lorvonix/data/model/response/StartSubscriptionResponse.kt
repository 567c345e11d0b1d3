/*
 * Types the DataResponse payload as SubscriptionStartData, despite the class name order.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.SubscriptionStartData

class StartSubscriptionResponse : DataResponse<SubscriptionStartData>()
