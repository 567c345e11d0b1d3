/*
 * Pairs an optional list of page strings with an optional type string.
 */
package datamanager.v2.model.auto_crop

import annotations.FieldAlias

data class ReqAutoCropV2(
    @field:FieldAlias("pages")
    val pages: List<String>?,
    @field:FieldAlias("type")
    val type: String?
)
