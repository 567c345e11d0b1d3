/*
 * Immutable record for one rule in a profile detail response, each property tagged with its
 * snake_case FieldAlias key.
 */
package datamanager.v2.model.profile.detail.response

import annotations.FieldAlias

/**
 * Only identifier has a default; every other argument must be passed, even if null.
 */
data class Rule(
    @FieldAlias("adapter")
    val adapter: String?,
    @FieldAlias("attempt")
    val attempt: Int?,
    @FieldAlias("document_classes")
    val documentClasses: List<String?>?,
    @FieldAlias("errors")
    val errors: List<Error?>?,
    @FieldAlias("id")
    val id: String?,
    @FieldAlias("phase")
    val phase: Int?,
    @FieldAlias("sort_order")
    val sortOrder: Int?,
    @FieldAlias("status")
    val status: String?,
    @FieldAlias("title")
    val title: String?,
    @FieldAlias("identifier")
    val identifier: String = ""
)
