package termsofuse.ui

/**
 * Actions of the consent screen besides accepting: CONSENT opens the express consent text.
 */
enum class AgreementAction {
    CONSENT
}
