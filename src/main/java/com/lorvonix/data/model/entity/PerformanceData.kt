/*
 * Pairs current and next loyalty details, each left null if its key is missing.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class PerformanceData(
    @SerializedName("currentLoyalty") val currentLoyalty: CurrentLoyaltyData?,
    @SerializedName("nextLoyalty") val nextLoyalty: NextLoyaltyData?
)
