package com.lorvonix.common.validator

import org.junit.Assert.assertEquals

/** Test helper: asserts that [block] rejects its input, shown as [type] with [message]. */
fun assertRejected(type: ValidatorException.ErrorType, message: String, block: () -> Unit) {
    try {
        block()
    } catch (e: ValidatorException) {
        assertEquals(type, e.displayType)
        assertEquals(message, e.message)
        return
    }
    throw AssertionError("accepted")
}
