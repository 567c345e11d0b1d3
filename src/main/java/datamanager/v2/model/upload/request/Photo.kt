/*
 * Image payload nested inside NFCData, with its size given as two nullable integers.
 */
package datamanager.v2.model.upload.request

import annotations.FieldAlias

data class Photo(
    @FieldAlias("base64")
    val base64: String?,
    @FieldAlias("height")
    val height: Int?,
    @FieldAlias("width")
    val width: Int?
)
