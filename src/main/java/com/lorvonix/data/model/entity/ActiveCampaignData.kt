package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The aliases count tasks while the properties count steps; proportioned counts are kept apart
 * from raw counts. All values are nullable.
 */
data class ActiveCampaignData(
    @FieldAlias("id")
    var id: String? = null,
    @FieldAlias("numberOfTasks")
    var totalSteps: Int? = null,
    @FieldAlias("completedTasks")
    var completedSteps: Int? = null,
    @FieldAlias("proportionedNumberOfTasks")
    var proportionedTotalSteps: Int? = null,
    @FieldAlias("proportionedCompletedTasks")
    var proportionedCompletedSteps: Int? = null,
    @FieldAlias("reward")
    var reward: String? = null,
    @FieldAlias("icons")
    var icons: List<AldaVikIconsData>? = null
)
