/*
 * Carries HasSubscription, which reads as null unless the returned status is success.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.HasSubscription

class CheckSubscriptionResponse : DataResponse<HasSubscription>()
