package app.chart

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvonix.domain.model.uimodel.BarChartUIModel

/**
 * The navigation actions leaving MonthlyRevenueFragment.
 */
class MonthlyRevenueFragmentDirections private constructor() {

    /**
     * Opens the bottom sheet of one month's bar. The model is not parcelable, so it travels on the
     * action itself and the argument bundle stays empty.
     */
    data class FromMonthlyRevenueToMonthlyRevenueBottomSheet(
        val revenueUIModel: BarChartUIModel
    ) : NavDirections {
        override val actionId: Int = R.id.fromMonthlyRevenue_to_monthlyRevenueBottomSheet

        override val arguments: Bundle
            get() = Bundle()
    }

    companion object {
        fun fromMonthlyRevenue_to_monthlyRevenueBottomSheet(revenueUIModel: BarChartUIModel): NavDirections =
            FromMonthlyRevenueToMonthlyRevenueBottomSheet(revenueUIModel)
    }
}
