/*
 * Pairs one nullable data string with a numeric type that defaults to 4 when not given.
 */
package datamanager.model.upload.bio_login.request

import annotations.FieldAlias

data class DataBioLogin (
    @FieldAlias("data")
    val data: String?,

    @FieldAlias("type")
    val type: Int? = 4
)
