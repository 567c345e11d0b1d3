package app.revenue.weekly

class ObservableIntProperty(private val bindingAdapter: RevenueBarChartAdapter) {
    var value = 0

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
