package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * phone is sent under the gsm alias; uniqueId and deviceServiceProvider may be null.
 */
class CandidateLoginRequest(

    @field:FieldAlias("gsm")
    private val phone: String,

    @field:FieldAlias("uniqueId")
    private val uniqueId: String?,

    @field:FieldAlias("notificationToken")
    private val notificationToken: String,

    @field:FieldAlias("deviceServiceProvider")
    private val deviceServiceProvider: String?
) {

}
