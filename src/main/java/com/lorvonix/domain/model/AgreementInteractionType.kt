/*
 * Agreement interaction modes, each holding a private string equal to its own name.
 */
package com.lorvonix.domain.model

enum class AgreementInteractionType(private val type: String) {
    CLOSABLE("CLOSABLE"),
    MANDATORY("MANDATORY");

    companion object
}
