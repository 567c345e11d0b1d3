package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * message is nullable, and the class does not reject an empty one.
 */
class ContactUsRequest(

    @field:FieldAlias("message")
    private val message: String?

) {

}
