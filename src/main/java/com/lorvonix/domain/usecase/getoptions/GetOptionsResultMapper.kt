/*
 * Declares a singleton object with no members and no mapping logic.
 */
package com.lorvonix.domain.usecase.getoptions

@Suppress("unused")
object GetOptionsResultMapper
