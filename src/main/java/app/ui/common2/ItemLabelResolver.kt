/*
 * Supplies bottom-sheet labels for receipt actions by looking up each action's title resource
 * through the view model's resources.
 */
package app.ui.common2

import app.picker.BottomSheetFactory
import app.receipt.ReceiptAction

class ItemLabelResolver(
    private val viewModel: PelneLinRevenueViewModel
) : BottomSheetFactory.SheetConfig.Labeler<ReceiptAction> {

    override fun label(item: ReceiptAction): String {
        return viewModel.resources.getString(item.titleRes)
    }
}
