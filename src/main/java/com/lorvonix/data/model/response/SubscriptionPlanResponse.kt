/*
 * Types the DataResponse payload as SubscriptionPlansData, the plural entity name.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.SubscriptionPlansData

class SubscriptionPlanResponse : DataResponse<SubscriptionPlansData>()
