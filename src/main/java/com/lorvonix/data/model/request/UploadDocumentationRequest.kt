/*
 * Plain holder of a single document id; the field carries no Gson annotation.
 */
package com.lorvonix.data.model.request

class UploadDocumentationRequest(
    val documentId: String
)
