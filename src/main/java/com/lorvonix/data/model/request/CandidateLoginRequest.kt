/*
 * Login body for a candidate: the phone goes out under "gsm" and the notification token is
 * required, while uniqueId and deviceServiceProvider may be null.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class CandidateLoginRequest(

    @field:SerializedName("gsm")
    private val phone: String,

    @field:SerializedName("uniqueId")
    private val uniqueId: String?,

    @field:SerializedName("notificationToken")
    private val notificationToken: String,

    @field:SerializedName("deviceServiceProvider")
    private val deviceServiceProvider: String?
) {

}
