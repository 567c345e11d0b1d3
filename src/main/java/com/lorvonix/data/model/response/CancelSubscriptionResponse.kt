/*
 * Carries SubscriptionCancelData, which reads as null unless the returned status is success.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.SubscriptionCancelData

class CancelSubscriptionResponse : DataResponse<SubscriptionCancelData>()
