package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Holds only the button text, which may be null.
 */
data class ButtonData(
    @b_2("text") val text: String?
)
