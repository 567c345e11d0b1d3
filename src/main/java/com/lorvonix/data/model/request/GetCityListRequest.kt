/*
 * City list request whose only field, a private country code, starts as null.
 */
package com.lorvonix.data.model.request

class GetCityListRequest {
  private var countryCode: String? = null
}
