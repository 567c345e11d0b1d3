/*
 * Combines a title, a warning and next-degree info with optional status info and trip and rate
 * performance; any of the three nullable parts may be absent.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.DegreeInfoDTO
import com.lorvonix.domain.model.DegreeRatePerformance
import com.lorvonix.domain.model.DegreeStatusInfoDTO
import com.lorvonix.domain.model.DegreeTripPerformance

data class CurrentStatsDTO(
    val title: String,
    val warning: String,
    val nextDegreeInfo: DegreeInfoDTO,
    val info: DegreeStatusInfoDTO?,
    val tripPerformance: DegreeTripPerformance?,
    val ratePerformance: DegreeRatePerformance?
)
