/*
 * Makes the cookie text a styled link whose click asks for confirmation before logging out. The
 * dialog is built with a warning icon and shown through the fragment view model's dialog manager.
 * Confirm calls runLogout, and Cancel has no action attached.
 */
package legalinfo

import app.dialog.button.DialogButton
import app.dialog2.DialogFactory
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lorvonix.R

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LegalLinkSpan(private val fragment: LegalInfoFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val viewModel = fragment.viewModel
        val notifier = viewModel.notifier
        val dialog = DialogFactory.DialogBuilder()
        dialog.iconRes = R.drawable.ic_dialog_warning
        dialog.tintRes = R.color.dialog_icon_tint
        // With cancelable and outsideTouch both false, the dialog can only be closed with one of
        // its buttons.
        dialog.cancelable = false
        dialog.outsideTouch = false
        dialog.text = viewModel.resources.getString(R.string.help_legal_dialog_message)
        dialog.positiveButton = DialogButton.create(text = R.string.dialog_confirm, action = { viewModel.runLogout() })
        dialog.negativeButton = DialogButton.create(text = R.string.dialog_cancel)
        viewModel.dialogManager.show(dialog)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // requireContext throws if the fragment is not attached, so this styling assumes it is
        // only drawn while the fragment is attached.
        ds.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.futura_heavy)
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.r_black)
        ds.bgColor = ContextCompat.getColor(fragment.requireContext(), android.R.color.transparent)
        ds.isUnderlineText = true
    }

}
