/*
 * Types the DataResponse payload of this wrapper as SubscriptionDetail.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.SubscriptionDetail

class SubscriptionDetailResponse : DataResponse<SubscriptionDetail>()
