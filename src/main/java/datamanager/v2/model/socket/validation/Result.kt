package datamanager.v2.model.socket.validation

import com.google.gson.annotations.SerializedName as b_2

import datamanager.model.customer.Errors

/**
 * statusMessage is typed Any?, so check its runtime type before use. errors uses the customer
 * Errors type.
 */
data class Result(
    @b_2("accepted_document")
    val acceptedDocument: String?,
    @b_2("document")
    val document: String?,
    @b_2("errors")
    val errors: List<Errors>?,
    @b_2("status")
    val status: String?,
    @b_2("status_message")
    val statusMessage: Any?,
    @b_2("requested_type")
    val requestedType: String?,
)
