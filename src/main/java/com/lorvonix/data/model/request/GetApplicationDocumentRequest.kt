/*
 * Holds the id of one application document to fetch.
 */
package com.lorvonix.data.model.request

class GetApplicationDocumentRequest(

    val documentId: String,
)
