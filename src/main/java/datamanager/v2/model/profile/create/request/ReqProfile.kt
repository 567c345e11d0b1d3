/*
 * Groups four nullable contact and identity fields for a profile creation request, so any of them
 * may be left out.
 */
package datamanager.v2.model.profile.create.request

import annotations.FieldAlias

data class ReqProfile(
    @FieldAlias("email") val email: String?,
    @FieldAlias("id_card_number") val idCardNumber: String?,
    @FieldAlias("name") val name: String?,
    @FieldAlias("phone") val phone: String?
)
