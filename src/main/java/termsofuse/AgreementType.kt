package termsofuse

/**
 * The legal documents the consent screen opens; each one's page comes from the app options'
 * legals.
 */
enum class AgreementType {
    TERMS_OF_USE,
    ENLIGHTENMENT
}
