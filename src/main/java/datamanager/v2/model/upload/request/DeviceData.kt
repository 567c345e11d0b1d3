/*
 * Device description carried by an upload request, which ReqUploadV2 turns into JSON with toJSON
 * for the device_data form field.
 */
package datamanager.v2.model.upload.request

import annotations.FieldAlias

import ai.amani.base.util.JSONConvertable

/**
 * Text fields may be null, while both Boolean flags default to false when not given.
 */
data class DeviceData(
    @FieldAlias("brand")
    val brand: String?,
    @FieldAlias("model")
    val model: String?,
    @FieldAlias("carrier")
    val carrier: String?,
    @FieldAlias("id")
    val id: String?,
    @FieldAlias("os")
    val os: String?,
    @FieldAlias("osVersion")
    val osVersion: String?,
    @FieldAlias("sdkVersion")
    val sdkVersion: String?,
    @FieldAlias("isRooted")
    val isRooted: Boolean = false,
    @FieldAlias("isSSLPinningEnabled")
    val isSSLPinningEnabled: Boolean = false
) : JSONConvertable
