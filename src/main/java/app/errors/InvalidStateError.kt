/*
 * Declares an Error subclass that carries only a message string.
 */
package app.errors

class InvalidStateError(message: String) : Error(message)
