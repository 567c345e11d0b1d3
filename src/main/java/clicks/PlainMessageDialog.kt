/*
 * Shows a message dialog built from fragment arguments: an icon and tint, a title, text, and up to
 * two buttons in a footer. onCreate copies the arguments into the public fields, createView
 * inflates the layout and hands the binding to the base class, and bindView fills and reveals only
 * the views whose field is set. The footer row is shown once either button is configured.
 */
package clicks

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import dialog.sheet.BaseFragment2
import app.binding.PlainDialogBinding
import app.extensions.fromHtmlCompat
import app.extensions.setOnSingleClickListener
import listeners.ResourceColorResolver
import app.dialog.DialogModel
import dialog2.DialogListener

class PlainMessageDialog : BaseFragment2() {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        return PlainDialogBinding.inflate(inflater, parent, false)
            .also { viewBinding = it }
            .root
    }

    override fun bindView(dialogView: View) {
        if (iconRes != 0) {
            binding.iconView.apply {
                setImageResource(iconRes)
                isVisible = true
            }
        }
        if (tintRes != 0) {
            binding.iconView.let { iconView ->
                iconView.setColorFilter(ResourceColorResolver.getColor(iconView.context, tintRes))
            }
        }
        if (title != null) {
            binding.titleView.apply {
                text = title!!.fromHtmlCompat()
                isVisible = true
            }
        }
        if (text != null) {
            binding.textView.apply {
                // The qualifier picks the fragment's text; a bare text inside apply is the
                // TextView's own property.
                text = this@PlainMessageDialog.text!!.fromHtmlCompat()
                isVisible = true
            }
        }

        // Tracks whether any button was bound; the footer layout is only ever made visible here,
        // and nothing in this method hides it.
        var isFooterVisible = false
        positiveButton?.let { posButton ->
            isFooterVisible = true
            binding.positiveButton.apply {
                // A message set on the model replaces the resource title, because it is assigned
                // second.
                posButton.titleResId?.let { setText(it) }
                posButton.message?.let { text = it }
                isVisible = true
                // A click runs the model's action, then positiveButtonCallback, then dismisses
                // only if the model is dismissible, so a button that is not dismissible leaves the
                // dialog open.
                setOnSingleClickListener { posButton.action?.run(); positiveButtonCallback(); if (posButton.dismissible) dismiss() }
            }
        }
        negativeButton?.let { negButton ->
            isFooterVisible = true
            binding.negativeButton.apply {
                negButton.titleResId?.let { setText(it) }
                negButton.message?.let { text = it }
                isVisible = true
                setOnSingleClickListener { negButton.action?.run(); negativeButtonCallback(); if (negButton.dismissible) dismiss() }
            }
        }
        if (isFooterVisible) {
            binding.buttonLayout.isVisible = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep any directly assigned values; otherwise absent keys
        // give false, 0 or null and overwrite them, so an iconRes or tintRes of 0 shows nothing.
        arguments?.run {
            outsideTouch = getBoolean("outsideTouch")
            cancelable = getBoolean("cancelable")
            iconRes = getInt("iconRes")
            tintRes = getInt("tintRes")
            title = getString("title")
            text = getString("text")
            // Only a DialogModel is accepted; any other parcelable is dropped.
            getParcelable<Parcelable>("positiveButton")?.let {
                if (it is DialogModel) {
                    positiveButton = it
                }
            }
            getParcelable<Parcelable>("negativeButton")?.let {
                if (it is DialogModel) {
                    negativeButton = it
                }
            }
        }
    }

    // The base class holds the binding created in createView
    private val binding: PlainDialogBinding
        get() = requireBinding() as PlainDialogBinding

    var iconRes: Int = 0
    var tintRes: Int = 0
    var title: String? = null
    var text: String? = null
    var positiveButton: DialogModel? = null
    var negativeButton: DialogModel? = null

    /** Set by the confirm dialog handler on the instance, not through the arguments. */
    @JvmField
    var listener: DialogListener? = null
}
