package app.vehicleinfo.ui

/**
 * Selection callback of the brand and model sheets: hands the picked row to the view model.
 */
class VehicleInfoOnSelect(private val viewModel: VehicleInfoViewModel) : (Int, String) -> Unit {
    override fun invoke(position: Int, label: String) {
        viewModel.onOptionSelected(position, label)
    }
}
