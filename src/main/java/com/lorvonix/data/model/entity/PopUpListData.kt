package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Plain class, so instances compare by identity. key, message and title are each nullable.
 */
class PopUpListData(
    @FieldAlias("key") val key: String?,
    @FieldAlias("message") val message: String?,
    @FieldAlias("title") val title: String?,
)
