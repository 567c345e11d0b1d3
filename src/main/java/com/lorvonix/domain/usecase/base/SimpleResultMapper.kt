/*
 * Declares a singleton object with no members.
 */
package com.lorvonix.domain.usecase.base

object SimpleResultMapper
