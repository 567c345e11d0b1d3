/*
 * Gson model grouping several legal documents, each a LegalData under its own JSON key and null
 * when that key is absent.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class LegalsData {
    @SerializedName("applyForm")
    var applyForm: LegalData? = null

    @SerializedName("cookiePolicy")
    var cookiePolicy: LegalData? = null

    @SerializedName("enlightenment")
    var enlightenment: LegalData? = null

    @SerializedName("expressConsent")
    var expressConsent: LegalData? = null

    @SerializedName("policy")
    var policy: LegalData? = null

    @SerializedName("remoteSignup")
    var remoteSignup: LegalData? = null

    @SerializedName("termOfUse")
    var termOfUse: LegalData? = null

    @SerializedName("loyalty")
    var loyalty: LegalData? = null

    /**
     * Gson matches this key case-sensitively, so it must equal the server's JSON name exactly.
     */
    @SerializedName("daltaRixPOSApply")
    var daltaRixPOSApply: LegalData? = null
}
