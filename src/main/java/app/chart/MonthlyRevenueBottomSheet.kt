package app.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import dialog.sheet.BaseBottomSheetDialog

/**
 * The sheet of one month's bar on the monthly revenue chart (the destination of
 * fromMonthlyRevenue_to_monthlyRevenueBottomSheet): the month, its total and its drawn amount, from its arguments.
 */
class MonthlyRevenueBottomSheet : BaseBottomSheetDialog() {

    override val isSheetCancelable = true
    override val isCanceledOnTouchOutside = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_monthly_revenue, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView(view)
    }

    override fun onBindView(view: View) {
        ViewCompat.requireViewById<TextView>(view, R.id.monthText).text = arguments?.getString("title")
        ViewCompat.requireViewById<TextView>(view, R.id.totalAmountText).text = arguments?.getString("totalAmountText")
        ViewCompat.requireViewById<TextView>(view, R.id.drawAmountText).text = arguments?.getString("drawAmountText")
    }
}
