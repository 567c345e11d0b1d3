/*
 * Declares a public mapper object for login that has no members.
 */
package com.lorvonix.domain.usecase.login

object LoginResponseMapper {

}
