package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * One required flag, so there is no null state for an unanswered choice.
 */
class EnableCommunicationPrefsRequest(

    @field:FieldAlias("isAccepted")
    private val isAccepted: Boolean

)
