/*
 * Types the offer-cancelled message as a DataResponse carrying OfferCancelledModel.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class OfferCancelledEvent : DataResponse<OfferCancelledModel>()
