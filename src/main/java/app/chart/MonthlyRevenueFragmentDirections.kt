package app.chart

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.lorvonix.domain.model.uimodel.BarChartUIModel

/**
 * The navigation actions leaving MonthlyRevenueFragment.
 */
class MonthlyRevenueFragmentDirections private constructor() {

    /**
     * Opens the bottom sheet of one month's bar. The model is not parcelable, so the sheet gets the
     * texts it shows: the month, its total and its drawn amount.
     */
    data class FromMonthlyRevenueToMonthlyRevenueBottomSheet(
        val revenueUIModel: BarChartUIModel
    ) : NavDirections {
        override val actionId: Int = R.id.fromMonthlyRevenue_to_monthlyRevenueBottomSheet

        override val arguments: Bundle
            get() = bundleOf("title" to revenueUIModel.title, "totalAmountText" to revenueUIModel.totalAmountText,
                "drawAmountText" to revenueUIModel.drawAmountText)
    }

    companion object {
        fun fromMonthlyRevenue_to_monthlyRevenueBottomSheet(revenueUIModel: BarChartUIModel): NavDirections =
            FromMonthlyRevenueToMonthlyRevenueBottomSheet(revenueUIModel)
    }
}
