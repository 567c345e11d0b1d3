/*
 * Asks for the regions of the country given by its code.
 */
package com.lorvonix.data.model.request

class GetRegionsRequest(
    val countryCode: String,
)
