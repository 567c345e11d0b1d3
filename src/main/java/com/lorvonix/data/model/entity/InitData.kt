package com.lorvonix.data.model.entity

import annotations.FieldAlias

class InitData {
    /**
     * A null serverTime means no value was set, not zero.
     */
    @FieldAlias("serverTime")
    var serverTime: Long? = null

    @FieldAlias("updateInformation")
    var updateInformation: UpdateInformation? = null
}
