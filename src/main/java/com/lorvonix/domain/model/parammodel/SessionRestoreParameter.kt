/*
 * Holds two private flags, both false unless set when constructed.
 */
package com.lorvonix.domain.model.parammodel

data class SessionRestoreParameter(
    private var checkLocked: Boolean = false,
    private var checkCanConnect: Boolean = false
)
