/*
 * Holds an optional username and password pair, each tagged with a FieldAlias key.
 */
package datamanager.v2.model.login

import annotations.FieldAlias

data class ReqLoginV2(
    @field:FieldAlias("password")
    val password: String?,
    @field:FieldAlias("username")
    val username: String?
)
