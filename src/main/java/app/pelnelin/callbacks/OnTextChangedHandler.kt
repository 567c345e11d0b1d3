package app.pelnelin.callbacks

/**
 * Text changes of the amount field; the kind tells which screen built it (0 = soft-POS payment,
 * where the text is the taximeter amount).
 */
class OnTextChangedHandler(private val viewModel: PelneLinPaymentViewModel, private val kind: Int) : (String) -> Unit {

    override fun invoke(text: String) = viewModel.onBaseFeeChanged(text)
}
