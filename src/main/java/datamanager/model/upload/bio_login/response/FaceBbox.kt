/*
 * Holds four nullable integer coordinates, x1, x2, y1 and y2, with no check on how they relate.
 */
package datamanager.model.upload.bio_login.response

import annotations.FieldAlias

data class FaceBbox(
    @FieldAlias("x1")
    val x1: Int?,

    @FieldAlias("x2")
    val x2: Int?,

    @FieldAlias("y1")
    val y1: Int?,

    @FieldAlias("y2")
    val y2: Int?
)
