/*
 * Declares an internal singleton object that has no members.
 */
package com.lorvonix.domain.usecase.help

internal object GetStaticItemDataResponseMapper {
}
