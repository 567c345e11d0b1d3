package com.lorvonix.data.model.request

import H9.b_2

/**
 * navigation may be null, but isPetAccept always carries a value.
 */
class UpdatePreferencesRequest(
    @b_2("navigation")
    private val navigation: String?,
    @b_2("isPetAccept")
    private val isPetAccept: Boolean
)
