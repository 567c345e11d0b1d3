/*
 * Groups a title, a nullable background URL and text color, a feature list and degree info into
 * one value.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.DegreeFeatureDTO
import com.lorvonix.domain.model.DegreeInfoDTO

data class CurrentDegreeDTO(
    val title: String,
    val backgroundUrl: String?,
    val features: List<DegreeFeatureDTO>,
    val info: DegreeInfoDTO,
    val textColor: Int?
)
