package datamanager.v2.model.profile.create.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable with no default, so constructor calls must pass all of them and
 * readers must handle null. Properties typed Any? carry no element type, so callers must check or
 * cast before use.
 */
data class ResCreateProfile(
    @b_2("access")
    val access: String?,
    @b_2("address")
    val address: Any?,
    @b_2("aml_last_check")
    val amlLastCheck: String?,
    @b_2("aml_status")
    val amlStatus: Boolean?,
    @b_2("approval_expiration")
    val approvalExpiration: Any?,
    @b_2("birthdate")
    val birthdate: String?,
    @b_2("company_name")
    val companyName: String?,
    @b_2("created_at")
    val createdAt: String?,
    @b_2("email")
    val email: Any?,
    @b_2("external_id")
    val externalId: Any?,
    @b_2("extra")
    val extra: Extra?,
    @b_2("gender")
    val gender: Any?,
    @b_2("has_nfc")
    val hasNfc: Boolean?,
    @b_2("id")
    val id: String?,
    @b_2("id_card_number")
    val idCardNumber: String?,
    @b_2("last_status_update")
    val lastStatusUpdate: String?,
    @b_2("missing_rules")
    val missingRules: List<MissingRule>?,
    @b_2("name")
    val name: String?,
    @b_2("nationality")
    val nationality: Any?,
    @b_2("occupation")
    val occupation: Any?,
    @b_2("phone")
    val phone: Any?,
    @b_2("refresh")
    val refresh: String?,
    @b_2("reject_reason")
    val rejectReason: Any?,
    @b_2("risk")
    val risk: Int?,
    @b_2("rules")
    val rules: List<Rule>?,
    @b_2("status")
    val status: String?,
    @b_2("verification_steps")
    val verificationSteps: List<String?>?
)
