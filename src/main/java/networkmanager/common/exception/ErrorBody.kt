/*
 * Error payload holding one detail string, mapped from the detail field.
 */
package networkmanager.common.exception

import annotations.FieldAlias
import ai.amani.base.util.JSONConvertable

data class ErrorBody(@FieldAlias("detail") val detail: String) : JSONConvertable
