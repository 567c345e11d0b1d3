/*
 * Declares a singleton object with no members in the forgot-password package.
 */
package com.lorvonix.domain.usecase.forgetpassword

object ForgotPasswordResponseMapper{
}
