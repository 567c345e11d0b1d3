/*
 * Keeps brand, id and model as private nullable fields, each starting null.
 */
package com.lorvonix.domain.model.uimodel

class TaxiCarDTO {
    private var brand: String? = null
    private var id: String? = null
    private var model: String? = null
}
