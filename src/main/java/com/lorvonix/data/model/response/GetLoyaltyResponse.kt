/*
 * Types the DataResponse payload as GetLoyaltyData, which sits in this same package.
 */
package com.lorvonix.data.model.response

class GetLoyaltyResponse : DataResponse<GetLoyaltyData>()
