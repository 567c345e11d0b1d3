/*
 * Gson request body for navigation and pet preferences; a null navigation is omitted under Gson's
 * default settings.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class UpdatePreferencesRequest(
    @SerializedName("navigation")
    private val navigation: String?,
    @SerializedName("isPetAccept")
    private val isPetAccept: Boolean
)
