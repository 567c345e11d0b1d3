package com.lorvonix.data.model.entity

import H9.b_2

/**
 * One selectable type within an ApplicationDocument; code and title may each be null.
 */
data class ApplicationDocumentOption(
    @b_2("code") val code: String?,
    @b_2("title") val title: String?
)
