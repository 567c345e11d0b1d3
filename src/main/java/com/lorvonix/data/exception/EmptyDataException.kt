/*
 * One shared BaseException instance that keeps every default: the unknown-error message and null
 * fields.
 */
package com.lorvonix.data.exception

object EmptyDataException : BaseException()
