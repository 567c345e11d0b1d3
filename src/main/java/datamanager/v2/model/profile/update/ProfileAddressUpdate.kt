/*
 * Profile update payload whose fields all default to null, so any subset can be given by name.
 */
package datamanager.v2.model.profile.update

import annotations.FieldAlias

/**
 * name is the only var, so it alone can be reassigned after construction.
 */
data class ProfileAddressUpdate(
    @FieldAlias("address")
    val address: Address? = null,
    @FieldAlias("occupation")
    val occupation: String? = null,
    @FieldAlias("email")
    val email: String? = null,
    @FieldAlias("phone")
    val phone: String? = null,
    @FieldAlias("birthdate")
    val birthdate: String? = null,
    @FieldAlias("name")
    var name: String? = null
)
