package com.lorvonix.data.model.entity

/**
 * Text may be null, so a message to show is not guaranteed.
 */
data class ToastMessageData(
    @field:H9.b_2(value = "text")
    val text: String?,
)
