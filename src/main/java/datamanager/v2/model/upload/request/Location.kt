/*
 * Position readings for an upload, which ReqUploadV2 sends as toJSON output in the location form
 * field.
 */
package datamanager.v2.model.upload.request

import annotations.FieldAlias

import ai.amani.base.util.JSONConvertable

/**
 * Every reading is held as nullable text, not as a number.
 */
data class Location(
    @FieldAlias("accuracy")
    val accuracy: String?,
    @FieldAlias("altitude")
    val altitude: String?,
    @FieldAlias("heading")
    val heading: String?,
    @FieldAlias("latitude")
    val latitude: String?,
    @FieldAlias("longitude")
    val longitude: String?,
    @FieldAlias("speed")
    val speed: String?
) : JSONConvertable
