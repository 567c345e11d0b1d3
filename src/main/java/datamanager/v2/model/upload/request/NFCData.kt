/*
 * NFC read result that ReqUploadV2 sends as JSON in the nfc form field.
 */
package datamanager.v2.model.upload.request

import annotations.FieldAlias

import ai.amani.base.util.JSONConvertable

data class NFCData(
    @FieldAlias("mrz")
    val mrz: String?,
    @FieldAlias("photo")
    val photo: Photo?
) : JSONConvertable
