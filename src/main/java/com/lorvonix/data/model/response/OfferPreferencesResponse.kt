/*
 * Types the DataResponse payload of this wrapper as OfferPreferencesData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.OfferPreferencesData

class OfferPreferencesResponse : DataResponse<OfferPreferencesData>()
