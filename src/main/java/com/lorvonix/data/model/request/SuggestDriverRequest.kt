package com.lorvonix.data.model.request

import H9.b_2

/**
 * Property names differ from their annotated strings; rename properties without touching strings.
 */
data class SuggestDriverRequest(
    @b_2("gsm") private val phone: String,
    @b_2("name") private val fullName: String,
    @b_2("stand") private val standName: String?,
    @b_2("regionId") private val regionId: Int
)
