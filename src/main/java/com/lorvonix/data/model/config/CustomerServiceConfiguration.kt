package com.lorvonix.data.model.config

import annotations.FieldAlias

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class CustomerServiceConfiguration(
    @FieldAlias("provider")
    private val provider: String = CustomerServiceType.SALESFORCE.value
)
