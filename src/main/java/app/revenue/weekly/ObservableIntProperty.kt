package app.revenue.weekly

class ObservableIntProperty(private val bindingAdapter: RevenueBarChartAdapter) {
    /** A new value redraws every bar, since each bar's percentage is computed against it. */
    var value = 0
        set(newValue) {
            val oldValue = field
            field = newValue
            if (oldValue != newValue) bindingAdapter.notifyDataSetChanged()
        }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
