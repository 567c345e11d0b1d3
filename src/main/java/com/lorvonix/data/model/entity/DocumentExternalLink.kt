package com.lorvonix.data.model.entity

import H9.b_2

/**
 * text and url are independent nullables, so either may be absent without the other.
 */
data class DocumentExternalLink(
    @b_2("text") val text: String?,
    @b_2("url") val url: String?,
)
