package com.lorvonix.data.model.entity

import H9.b_2

class ConsentData {
    /**
     * Nullable text, so a missing consent text arrives as null, not as empty.
     */
    @b_2("text") val text: String? = null
}
