/*
 * Declares an empty singleton object in the communication-preferences use case package.
 */
package com.lorvonix.domain.usecase.getcommunicationprefs

object GetCommunicationPrefsResponseMapper {

}
