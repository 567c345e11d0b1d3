/*
 * Describes a rule by id, title, adapter and document classes, plus integer phase and sort order;
 * all fields are nullable.
 */
package datamanager.v2.model.profile.detail.response

import annotations.FieldAlias

data class MissingRule(
	@FieldAlias("adapter")
	val adapter: String?,
	@FieldAlias("document_classes")
	val documentClasses: List<String>?,
	@FieldAlias("id")
	val id: String?,
	@FieldAlias("phase")
	val phase: Int?,
	@FieldAlias("sort_order")
	val sortOrder: Int?,
	@FieldAlias("title")
	val title: String?
)
