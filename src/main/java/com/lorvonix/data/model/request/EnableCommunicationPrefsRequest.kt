/*
 * Sends whether communication preferences are accepted as the boolean "isAccepted".
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class EnableCommunicationPrefsRequest(

    @field:SerializedName("isAccepted")
    private val isAccepted: Boolean

)
