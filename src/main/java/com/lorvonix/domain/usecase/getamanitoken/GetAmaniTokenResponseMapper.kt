/*
 * Declares a singleton object with no members in the Amani token package.
 */
package com.lorvonix.domain.usecase.getamanitoken

object GetAmaniTokenResponseMapper {
}
