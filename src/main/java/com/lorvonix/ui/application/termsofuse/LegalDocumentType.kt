package com.lorvonix.ui.application.termsofuse

/**
 * The legal documents the terms-of-use screen can open, each read from AppOptions.legals.
 */
enum class LegalDocumentType {
    TERMS_OF_USE,
    PRIVACY_AGREEMENT,
    CLARIFICATION_TEXT
}
