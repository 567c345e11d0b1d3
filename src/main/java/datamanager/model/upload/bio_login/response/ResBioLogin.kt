/*
 * Response holding a nullable result flag and optional AdditionalData with the boxes and
 * confidence.
 */
package datamanager.model.upload.bio_login.response

import annotations.FieldAlias

data class ResBioLogin (
    @FieldAlias("additional_data")
    val additionalData: AdditionalData?,

    @FieldAlias("result")
    val result: Boolean?
)
