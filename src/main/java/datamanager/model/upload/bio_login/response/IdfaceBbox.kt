/*
 * Holds the same four nullable integer coordinates as FaceBbox, but as its own separate type.
 */
package datamanager.model.upload.bio_login.response

import annotations.FieldAlias

data class IdfaceBbox (
    @FieldAlias("x1")
    val x1: Int?,
    @FieldAlias("x2")
    val x2: Int?,
    @FieldAlias("y1")
    val y1: Int?,
    @FieldAlias("y2")
    val y2: Int?
)
