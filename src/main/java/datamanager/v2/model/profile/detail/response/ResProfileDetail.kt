/*
 * Gathers one profile's fields as nullable properties, each tagged by FieldAlias with a snake_case
 * key, and nests an Extra, a list of MissingRule and a list of Rule. Many values are typed Any?,
 * so callers must check their runtime type before use. Dates and times such as createdAt and
 * amlLastCheck stay as plain strings.
 */
package datamanager.v2.model.profile.detail.response

import annotations.FieldAlias

/**
 * Only emailVerified and phoneVerified have defaults (false), so they are the only parameters a
 * constructor call may omit. Passing null explicitly still stores null, since their type allows
 * it.
 */
data class ResProfileDetail(
    @FieldAlias("address")
    val address: Any?,
    @FieldAlias("aml_last_check")
    val amlLastCheck: String?,
    @FieldAlias("aml_status")
    val amlStatus: Boolean?,
    @FieldAlias("approval_expiration")
    val approvalExpiration: Any?,
    @FieldAlias("birthdate")
    val birthdate: String?,
    @FieldAlias("company_name")
    val companyName: String?,
    @FieldAlias("created_at")
    val createdAt: String?,
    @FieldAlias("email")
    val email: Any?,
    @FieldAlias("external_id")
    val externalId: Any?,
    @FieldAlias("extra")
    val extra: Extra?,
    @FieldAlias("gender")
    val gender: Any?,
    @FieldAlias("has_nfc")
    val hasNfc: Boolean?,
    @FieldAlias("id")
    val id: String?,
    @FieldAlias("id_card_number")
    val idCardNumber: String?,
    @FieldAlias("last_status_update")
    val lastStatusUpdate: String?,
    @FieldAlias("missing_rules")
    val missingRules: List<MissingRule>?,
    @FieldAlias("name")
    val name: String?,
    @FieldAlias("nationality")
    val nationality: Any?,
    @FieldAlias("occupation")
    val occupation: Any?,
    @FieldAlias("phone")
    val phone: Any?,
    @FieldAlias("photo")
    val photo: String?,
    @FieldAlias("reject_reason")
    val rejectReason: Any?,
    @FieldAlias("risk")
    val risk: Int?,
    @FieldAlias("rules")
    val rules: List<Rule>?,
    @FieldAlias("status")
    val status: String?,
    @FieldAlias("verification_steps")
    val verificationSteps: List<String>?,
    @FieldAlias("email_verified")
    val emailVerified: Boolean? = false,
    @FieldAlias("phone_verified")
    val phoneVerified: Boolean? = false
)
