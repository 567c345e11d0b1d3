package app.chat.events

import annotations.FieldAlias
import com.google.gson.JsonObject

/**
 * Pairs an action name with its payload, kept as JsonObject for that action's handler.
 */
data class JsEventModel(
    @field:FieldAlias("action") val action: String,
    @field:FieldAlias("data") val data: JsonObject
)
