/*
 * Nullable address, city and province parts nested inside a profile update.
 */
package datamanager.v2.model.profile.update

import annotations.FieldAlias

data class Address(
    @FieldAlias("address")
    val address: String?,
    @FieldAlias("city")
    val city: String?,
    @FieldAlias("province")
    val province: String?
)
