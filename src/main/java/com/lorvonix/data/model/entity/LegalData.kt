package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * dark and light are separate strings, and consents may be null or empty.
 */
class LegalData {
    @FieldAlias("title")
    var title: String? = null

    @FieldAlias("dark")
    var dark: String? = null

    @FieldAlias("light")
    var light: String? = null

    @FieldAlias("consents")
    var consents: List<ConsentData>? = null
}
