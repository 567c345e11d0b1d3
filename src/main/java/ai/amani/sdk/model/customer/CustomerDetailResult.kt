/*
 * Holds a customer record that Gson builds from JSON, binding each property to a snake_case key
 * through SerializedName and nesting lists of Rule and MissingRule. Every property is nullable, so
 * a key that is absent or null leaves null instead of failing the parse.
 */
package ai.amani.sdk.model.customer

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? hold whatever Gson builds for that key, such as a String, Double or map,
 * so callers must check the type before using them.
 */
data class CustomerDetailResult(
    @SerializedName("address") val address: Any?,
    @SerializedName("birthdate") val birthdate: String?,
    @SerializedName("email") val email: Any?,
    @SerializedName("gender") val gender: Any?,
    @SerializedName("id") val id: String?,
    @SerializedName("id_card_number") val idCardNumber: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("nationality") val nationality: Any?,
    @SerializedName("occupation") val occupation: Any?,
    @SerializedName("phone") val phone: Any?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("reject_reason") val rejectReason: Any?,
    @SerializedName("risk") val risk: Int?,
    @SerializedName("rules") val rules: List<Rule>?,
    @SerializedName("status") val status: String?,
    @SerializedName("aml_status") val amlStatus: Boolean?,
    @SerializedName("verification_steps") val verificationSteps: List<String>?,
    @SerializedName("missing_rules") val missingRules: List<MissingRule>?,
    @SerializedName("email_verified") val emailVerified: Boolean? = false,
    @SerializedName("phone_verified") val phoneVerified: Boolean? = false,
)
