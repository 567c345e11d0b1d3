/*
 * Holds the top-level config response: general settings plus one StepConfig per step, filled by
 * Gson from general_configs and step_configs.
 */
package datamanager.model.config

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * When a key is absent, the field keeps its default: a new GeneralConfigs, or a one-element list
 * holding a default StepConfig.
 */
@Parcelize
data class ResGetConfig(
    @field:SerializedName("general_configs")val generalConfigs : GeneralConfigs? = GeneralConfigs(),
    @field:SerializedName("step_configs")val stepConfigs : List<StepConfig> = listOf(
        StepConfig()
    )
) : Parcelable
