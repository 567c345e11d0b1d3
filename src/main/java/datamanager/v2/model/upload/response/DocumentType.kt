/*
 * Holds the document type from an upload response, with each nullable property tagged by a
 * snake_case alias on its backing field.
 */
package datamanager.v2.model.upload.response

import annotations.FieldAlias

data class DocumentType(
    @field:FieldAlias("code")
    val code: String?,
    @field:FieldAlias("document_class")
    val documentClass: Any?,
    @field:FieldAlias("name")
    val name: String?,
    @field:FieldAlias("page_count")
    val pageCount: Any?
)
