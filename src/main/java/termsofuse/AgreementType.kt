package termsofuse

/**
 * The legal documents the consent screen links to; each opens its page from the app options'
 * legals.
 */
enum class AgreementType {
    TERMS_OF_USE
}
