/*
 * Keeps private nullable id and name, starting null, and typeId starting at 0.
 */
package com.lorvonix.domain.model.uimodel

class TaxiTypeDTO {
    private var id: String? = null
    private var name: String? = null
    private var typeId: Int = 0
}
