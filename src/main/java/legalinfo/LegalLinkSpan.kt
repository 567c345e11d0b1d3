package legalinfo

import app.button.DialogButton
import app.dialog.DialogModel

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Tapping this span asks for confirmation before logging out, and the dialog cannot be dismissed
 * by back or an outside touch.
 */
class LegalLinkSpan(private val fragment: LegalInfoFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val viewModel = fragment.viewModel
        val notifier = viewModel.notifier
        val dialog = DialogModel.Builder()
        dialog.iconRes = R.drawable.ic_dialog_warning
        dialog.iconTintRes = R.color.dialog_icon_tint
        dialog.cancelable = false
        dialog.cancelableOnTouchOutside = false
        dialog.message = viewModel.resources.getString(R.string.help_legal_dialog_message)
        // Only the positive button runs logout. The cancel button carries no action.
        dialog.positiveButton = DialogButton.create(text = R.string.dialog_confirm, action = { viewModel.runLogout() })
        dialog.negativeButton = DialogButton.create(text = R.string.dialog_cancel)
        notifier.show(dialog)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // requireContext throws if the fragment is detached when the span is drawn.
        ds.typeface = B2.g.c(fragment.requireContext(), R.font.futura_heavy)
        ds.color = z2.a_2.b(fragment.requireContext(), R.color.r_black)
        ds.bgColor = z2.a_2.b(fragment.requireContext(), android.R.color.transparent)
        ds.isUnderlineText = true
    }

}
