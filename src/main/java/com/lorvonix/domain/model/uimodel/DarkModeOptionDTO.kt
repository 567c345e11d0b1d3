/*
 * Holds an Int start and end time; instances compare by reference.
 */
package com.lorvonix.domain.model.uimodel

class DarkModeOptionDTO(
    val startTime: Int,
    val endTime: Int
)
