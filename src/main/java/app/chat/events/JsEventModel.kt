package app.chat.events

import annotations.FieldAlias
import com.google.gson.j_2

/**
 * Pairs an action name with its payload, kept as j_2 for that action's handler.
 */
data class JsEventModel(
    @field:FieldAlias("action") val action: String,
    @field:FieldAlias("data") val data: j_2
)
