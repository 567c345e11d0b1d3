/*
 * Holds one nullable socket token string, tagged with the alias key token.
 */
package datamanager.v2.model

import annotations.FieldAlias

data class ResSocketToken(
    @field:FieldAlias("token")
    val socketToken: String?
)
