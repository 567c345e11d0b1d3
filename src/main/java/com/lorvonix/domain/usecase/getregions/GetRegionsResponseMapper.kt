/*
 * Converts a nullable list of region entities into UI models; a null list becomes an empty list,
 * and a missing name is filled in by orEmpty.
 */
package com.lorvonix.domain.usecase.getregions

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import com.lorvonix.data.model.entity.RegionData
import com.lorvonix.domain.model.uimodel.RegionUIModel

object GetRegionsResponseMapper {
    fun transform(input: List<RegionData>?): List<RegionUIModel> {
        // Regions without an id are left out
        return input?.mapNotNull { if (it.id == null) null else RegionUIModel(it.id.unboxIntOrZero(), it.name.orEmpty()) } ?: emptyList()
    }
}
