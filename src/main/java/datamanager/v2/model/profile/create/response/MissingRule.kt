/*
 * Describes one rule entry in a profile creation response: its id, title, adapter, document class
 * names, phase and sort order, with every field nullable.
 */
package datamanager.v2.model.profile.create.response

import annotations.FieldAlias

data class MissingRule(
    @FieldAlias("adapter") val adapter: String?,
    @FieldAlias("document_classes") val documentClasses: List<String>?,
    @FieldAlias("id") val id: String?,
    @FieldAlias("phase") val phase: Int?,
    @FieldAlias("sort_order") val sortOrder: Int?,
    @FieldAlias("title") val title: String?
)
