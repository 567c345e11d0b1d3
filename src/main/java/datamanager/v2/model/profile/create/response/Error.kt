/*
 * Pairs an optional integer code with a message whose type is left open.
 */
package datamanager.v2.model.profile.create.response

import annotations.FieldAlias

data class Error(
    @FieldAlias("error_code") val errorCode: Int?,
    @FieldAlias("error_message") val errorMessage: Any?
)
