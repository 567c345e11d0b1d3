/*
 * Holds an address text with its LatLon location; both properties are private and mutable.
 */
package com.lorvonix.domain.model.uimodel

import app.location2.LatLon

data class AddressDTO(
    private var text: String,
    private var location: LatLon
)
