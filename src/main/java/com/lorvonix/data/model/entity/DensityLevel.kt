package com.lorvonix.data.model.entity

import H9.b_2

class DensityLevel {
    /**
     * color is kept as a raw nullable String and is not parsed here.
     */
    @b_2("color") val color: String? = null
}
