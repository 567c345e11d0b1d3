/*
 * Holds the read-only result of an ID video upload, each property tagged by a FieldAlias key; no
 * property has a default, so every one must be supplied.
 */
package datamanager.model.id_video

import annotations.FieldAlias

data class IDVideoUploadResponse(
    @FieldAlias("created_at")
    val createdAt: String,
    @FieldAlias("customer")
    val customer: Int,
    @FieldAlias("customer_id")
    val customerId: Int,
    @FieldAlias("file")
    val file: String,
    @FieldAlias("id")
    val id: Int,
    @FieldAlias("recognition")
    val recognition: Int,
    @FieldAlias("video_type")
    val videoType: Int
)
