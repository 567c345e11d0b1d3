/*
 * Declares a singleton object with no members, alongside the forgot-password use case.
 */
package com.lorvonix.domain.usecase.forgetpassword

object ForgotPasswordResultMapper{
}
