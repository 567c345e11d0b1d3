/*
 * Holds nullable access and refresh strings, name fields and a company id; snake_case aliases
 * differ from the camelCase property names.
 */
package datamanager.v2.model.login

import annotations.FieldAlias

data class ResLoginV2(
    @field:FieldAlias("access")
    val access: String?,
    @field:FieldAlias("company_id")
    val companyId: String?,
    @field:FieldAlias("first_name")
    val firstName: String?,
    @field:FieldAlias("groups")
    val groups: List<Any?>?,
    @field:FieldAlias("last_name")
    val lastName: String?,
    @field:FieldAlias("refresh")
    val refresh: String?,
    @field:FieldAlias("username")
    val username: String?
)
