/*
 * Upload categories for ID, selfie or document, each exposing a matching string type.
 */
package com.lorvonix.domain.model

enum class DocumentUploadType(val type: String) {
    ID("ID"),
    SELFIE("SELFIE"),
    DOCUMENT("DOCUMENT");

    companion object
}
