/*
 * Shows a dialog with a card background, built from fragment arguments: an icon and tint, a title,
 * text and up to two buttons. onCreate copies the arguments into the public fields, createView
 * inflates the layout and stores the binding in the base class, and bindView reads those fields
 * through that binding to fill and reveal the views. The fields must be set, by arguments or
 * directly, before bindView runs, and the binding getter works only after createView has stored
 * the binding.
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
import app.binding.CardDialogBinding
import app.extensions.fromHtmlCompat
import app.extensions.setOnSingleClickListener
import listeners.ResourceColorResolver
import app.dialog.DialogModel

class CardDialog : BaseFragment2() {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        return CardDialogBinding.inflate(inflater, parent, false)
            .also { viewBinding = it }
            .root
    }

    override fun bindView(dialogView: View) {
        binding.card.setBackgroundResource(2131230878)

        // Zero means no icon, so the icon view stays as the layout declares it.
        if (iconRes != 0) {
            binding.iconView.apply {
                setImageResource(iconRes)
                isVisible = true
            }
        }
        // The tint is checked separately from the icon, so a nonzero tint with a zero icon still
        // sets a filter on the hidden view.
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
                // The qualifier is needed because inside apply a bare text would mean the
                // TextView's own text.
                text = this@CardDialog.text!!.fromHtmlCompat()
                isVisible = true
            }
        }

        positiveButton?.let { posButton ->
            binding.positiveButton.apply {
                // If both are set, message is assigned second and replaces the resource title; for
                // example, a titleResId plus a message of OK shows OK.
                posButton.titleResId?.let { setText(it) }
                posButton.message?.let { text = it }
                isVisible = true
                // A click runs the model's action, then positiveButtonCallback, then dismisses
                // only when the model is dismissible.
                setOnSingleClickListener { posButton.action?.run(); positiveButtonCallback(); if (posButton.dismissible) dismiss() }
            }
        }
        negativeButton?.let { negButton ->
            binding.negativeButton.apply {
                negButton.titleResId?.let { setText(it) }
                negButton.message?.let { text = it }
                isVisible = true
                setOnSingleClickListener { negButton.action?.run(); negativeButtonCallback(); if (negButton.dismissible) dismiss() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments nothing is read and the fields keep any values set directly;
        // otherwise missing keys give false, 0 or null and overwrite those values.
        arguments?.run {
            outsideTouch = getBoolean("outsideTouch")
            cancelable = getBoolean("cancelable")
            getBoolean("closable")
            iconRes = getInt("iconRes")
            tintRes = getInt("tintRes")
            title = getString("title")
            text = getString("text")
            // A parcelable of another type is ignored and leaves positiveButton unchanged.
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
    private val binding: CardDialogBinding
        get() = requireBinding() as CardDialogBinding

    var iconRes: Int = 0
    var tintRes: Int = 0
    var title: String? = null
    var text: String? = null
    var positiveButton: DialogModel? = null
    var negativeButton: DialogModel? = null
}
