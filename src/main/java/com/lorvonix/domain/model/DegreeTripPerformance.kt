/*
 * Trip metric pairing a current count with a next count and a title.
 */
package com.lorvonix.domain.model

data class DegreeTripPerformance(
        val count: Int,
        val nextCount: Int,
        val title: String,
)
