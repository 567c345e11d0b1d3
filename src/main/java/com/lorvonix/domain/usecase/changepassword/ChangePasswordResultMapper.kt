package com.lorvonix.domain.usecase.changepassword

/**
 * Declares an empty singleton object with no members at all.
 */
object ChangePasswordResultMapper
