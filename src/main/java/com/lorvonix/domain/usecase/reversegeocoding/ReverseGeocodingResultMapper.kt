/*
 * Declares a singleton object with no members in the reverse-geocoding package.
 */
package com.lorvonix.domain.usecase.reversegeocoding

object ReverseGeocodingResultMapper
