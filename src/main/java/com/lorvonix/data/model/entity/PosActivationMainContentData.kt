package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * bullets is aliased "list". Both title and bullets may be null.
 */
data class PosActivationMainContentData(
    @FieldAlias("title") val title: String?,
    @FieldAlias("list") val bullets: List<String>?
)
