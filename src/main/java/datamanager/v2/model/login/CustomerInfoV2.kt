/*
 * Holds mutable customer and company ids that default to empty strings, with no FieldAlias tags.
 */
package datamanager.v2.model.login

data class CustomerInfoV2(
    var customerId: String = "",
    var companyId: String = ""
)
