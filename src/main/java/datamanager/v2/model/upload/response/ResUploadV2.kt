/*
 * Models the whole upload response as a root object that nests DocumentType, Extras and a list of
 * Page objects. Every property at every level is nullable and tagged by a snake_case alias on its
 * backing field. Reads through the nesting therefore need safe calls.
 */
package datamanager.v2.model.upload.response

import annotations.FieldAlias

/**
 * As a data class, its equals, hashCode and copy cover all nineteen constructor properties,
 * including the nested objects and the pages list.
 */
data class ResUploadV2(
    @field:FieldAlias("approved")
    val approved: Any?,
    @field:FieldAlias("archived")
    val archived: Boolean?,
    @field:FieldAlias("attempt")
    val attempt: Int?,
    @field:FieldAlias("created_at")
    val createdAt: String?,
    @field:FieldAlias("document_type")
    val documentType: DocumentType?,
    @field:FieldAlias("expiry_date")
    val expiryDate: Any?,
    @field:FieldAlias("extras")
    val extras: Extras?,
    @field:FieldAlias("id")
    val id: String?,
    @field:FieldAlias("mrz_from_nfc")
    val mrzFromNfc: Any?,
    @field:FieldAlias("nfc_data")
    val nfcData: Any?,
    @field:FieldAlias("pages")
    val pages: List<Page>?,
    @field:FieldAlias("passed")
    val passed: Any?,
    @field:FieldAlias("profile")
    val profile: String?,
    @field:FieldAlias("reject_reason")
    val rejectReason: Any?,
    @field:FieldAlias("signed")
    val signed: Boolean?,
    @field:FieldAlias("updated_at")
    val updatedAt: String?,
    @field:FieldAlias("upload_source")
    val uploadSource: Int?,
    @field:FieldAlias("user")
    val user: String?,
    @field:FieldAlias("videocall")
    val videocall: Any?
)
