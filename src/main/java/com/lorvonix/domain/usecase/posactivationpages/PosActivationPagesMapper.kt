/*
 * Declares an empty internal object with no members in this package.
 */
package com.lorvonix.domain.usecase.posactivationpages

internal object PosActivationPagesMapper
