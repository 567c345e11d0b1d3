/*
 * Types the DataResponse payload as a list of SubscriptionCancelReasonData entries.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.SubscriptionCancelReasonData

class SubscriptionCancelReasonResponse : DataResponse<List<SubscriptionCancelReasonData>>()
