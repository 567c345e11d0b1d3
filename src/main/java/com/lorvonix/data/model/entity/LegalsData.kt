package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Each document slot is an independent LegalData, and any of them may be null.
 */
class LegalsData {
    @FieldAlias("applyForm")
    var applyForm: LegalData? = null

    @FieldAlias("cookiePolicy")
    var cookiePolicy: LegalData? = null

    @FieldAlias("enlightenment")
    var enlightenment: LegalData? = null

    @FieldAlias("expressConsent")
    var expressConsent: LegalData? = null

    @FieldAlias("policy")
    var policy: LegalData? = null

    @FieldAlias("remoteSignup")
    var remoteSignup: LegalData? = null

    @FieldAlias("termOfUse")
    var termOfUse: LegalData? = null

    @FieldAlias("loyalty")
    var loyalty: LegalData? = null

    /**
     * The property name matches its alias exactly, so keep both in step when renaming.
     */
    @FieldAlias("daltaRixPOSApply")
    var daltaRixPOSApply: LegalData? = null
}
