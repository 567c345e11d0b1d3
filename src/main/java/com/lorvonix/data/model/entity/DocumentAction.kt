package com.lorvonix.data.model.entity

import H9.b_2

/**
 * title is private and visible outside only through data-class members.
 */
data class DocumentAction(
    @b_2("title") private val title: String?,
)
