package com.lorvonix.common.validator

/**
 * displayType is carried with a message that cannot be null.
 */
class ValidatorException(val displayType: Int, override val message: String) : Exception(message)
