/*
 * Holds customer details as a mutable data class, with each property tagged by a FieldAlias key.
 */
package datamanager.model.customer

import annotations.FieldAlias

/**
 * Every property defaults to null, so CustomerNewInfo() builds an instance with nothing set.
 */
data class CustomerNewInfo(
    @FieldAlias("id")
    var id: Int? = null,
    @FieldAlias("occupation")
    var occupation: String? = null,
    @FieldAlias("address")
    var address: Address? = null,
    @FieldAlias("email")
    var email: String? = null,
    @FieldAlias("phone")
    var phone: String? = null,
    @FieldAlias("birthdate")
    var birthdate: String? = null,
    @FieldAlias("name")
    var name: String? = null,
)
