package com.lorvonix.data.model.entity

import annotations.FieldAlias

class Grid {
    @FieldAlias("l")
    var level: Int? = null

    @FieldAlias("m")
    var bonus: Int? = null

    /**
     * Nested arrays are not length-checked, so readers must handle ragged or empty rows.
     */
    @FieldAlias("c")
    var coordinates: Array<DoubleArray>? = null
}
