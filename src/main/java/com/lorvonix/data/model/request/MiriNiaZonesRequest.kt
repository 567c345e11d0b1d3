/*
 * Zone list request; without @SerializedName, Gson writes the list under zones.
 */
package com.lorvonix.data.model.request

data class MiriNiaZonesRequest(
    private val zones: List<String>
)
