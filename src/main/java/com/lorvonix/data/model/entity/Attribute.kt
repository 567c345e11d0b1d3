package com.lorvonix.data.model.entity

import H9.b_2

/**
 * A name and message pair; either may be null, so check before display.
 */
data class Attribute(
    @b_2("name") val name: String?,
    @b_2("message") val message: String?
)
