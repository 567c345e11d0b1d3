/*
 * Declares an empty object with no members, fields or mapping logic.
 */
package com.lorvonix.domain.usecase.checkapplicationstatus

object CheckApplicationStatusResultMapper
