/*
 * Holds extra capture details from an upload response, such as IP, user agent and input type, with
 * each nullable property tagged by a snake_case alias on its backing field.
 */
package datamanager.v2.model.upload.response

import annotations.FieldAlias

/**
 * Several properties are typed Any?, so callers must check or cast their runtime type before using
 * them.
 */
data class Extras(
    @field:FieldAlias("check_mrz")
    val checkMrz: Boolean?,
    @field:FieldAlias("cropped")
    val cropped: Any?,
    @field:FieldAlias("device_data")
    val deviceData: Any?,
    @field:FieldAlias("ip")
    val ip: String?,
    @field:FieldAlias("location")
    val location: Any?,
    @field:FieldAlias("rotated")
    val rotated: Any?,
    @field:FieldAlias("type_input")
    val typeInput: String?,
    @field:FieldAlias("user_agent")
    val userAgent: String?
)
