/*
 * Holds optional document and status strings, each tagged with a FieldAlias key.
 */
package datamanager.v2.model.auto_crop

import annotations.FieldAlias

data class ResAutoCropV2(
    @field:FieldAlias("document")
    val document: String?,
    @field:FieldAlias("status")
    val status: String?
)
