/*
 * Describes one page of an uploaded document, as collected in the pages list of ResUploadV2, with
 * each nullable property tagged by a snake_case alias on its backing field.
 */
package datamanager.v2.model.upload.response

import annotations.FieldAlias

/**
 * page and status are nullable Ints, so callers must handle null rather than assume a number.
 */
data class Page(
    @field:FieldAlias("document")
    val document: String?,
    @field:FieldAlias("extraction_result")
    val extractionResult: Any?,
    @field:FieldAlias("id")
    val id: String?,
    @field:FieldAlias("mrz_info")
    val mrzInfo: Any?,
    @field:FieldAlias("original_image")
    val originalImage: String?,
    @field:FieldAlias("page")
    val page: Int?,
    @field:FieldAlias("processed_image")
    val processedImage: Any?,
    @field:FieldAlias("status")
    val status: Int?
)
