package termsofuse.ui

/**
 * The consent screen's document types, under the name its click handlers use.
 */
typealias AgreementType = termsofuse.AgreementType
