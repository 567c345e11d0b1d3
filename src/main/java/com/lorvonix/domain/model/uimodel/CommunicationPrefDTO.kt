/*
 * Wraps one private accepted flag that starts false.
 */
package com.lorvonix.domain.model.uimodel

class CommunicationPrefDTO {

    private var accepted: Boolean = false
}
