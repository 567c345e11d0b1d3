/*
 * Declares an empty class with no members or behaviour.
 */
package com.lorvonix.domain.usecase.dranebex.gettoken

class GetDranebexTokenMapper
