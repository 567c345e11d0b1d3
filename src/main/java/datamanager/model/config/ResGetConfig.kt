package datamanager.model.config

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Without arguments, stepConfigs holds one default StepConfig; generalConfigs stays nullable
 * despite its default.
 */
@Parcelize
data class ResGetConfig(
    @field:b_2("general_configs")val generalConfigs : GeneralConfigs? = GeneralConfigs(),
    @field:b_2("step_configs")val stepConfigs : List<StepConfig> = listOf(
        StepConfig()
    )
) : Parcelable
