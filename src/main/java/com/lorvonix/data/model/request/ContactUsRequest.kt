/*
 * Holds the contact message sent under "message"; the message may be null.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class ContactUsRequest(

    @field:SerializedName("message")
    private val message: String?

) {

}
