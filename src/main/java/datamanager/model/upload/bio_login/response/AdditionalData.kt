/*
 * Groups two nullable bounding boxes, FaceBbox and IdfaceBbox, with a nullable match confidence
 * value.
 */
package datamanager.model.upload.bio_login.response

import annotations.FieldAlias

data class AdditionalData (
    @FieldAlias("face_bbox")
    val faceBbox: FaceBbox?,

    @FieldAlias("idface_bbox")
    val idfaceBbox: IdfaceBbox?,

    @FieldAlias("match_confidence")
    val matchConfidence: Double?
)
