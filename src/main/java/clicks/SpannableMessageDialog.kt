/*
 * Shows a message dialog like the plain variant but with a close button and clickable spans in its
 * text. onCreate copies the arguments, including a SelectionState under the spannable key, into
 * the public fields; createView inflates the layout and stores the binding; bindView fills the
 * views and wires the click handlers. Span clicks go through SpannableClickListener, which
 * forwards the clicked index to the SelectionState callback.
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
import app.binding.SpannableDialogBinding
import app.extensions.fromHtmlCompat
import app.extensions.setOnSingleClickListener
import listeners.ResourceColorResolver
import app.dialog.DialogModel
import app.parcel.SelectionState
import app.span.ClickSpanListener

class SpannableMessageDialog : BaseFragment2() {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        return SpannableDialogBinding.inflate(inflater, parent, false)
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
                // Qualified so it reads the fragment's text, not the TextView's.
                text = this@SpannableMessageDialog.text!!.fromHtmlCompat()
                isVisible = true
            }
        }
        // This runs after the text block, so when spannable is set the span text is set again from
        // the raw string rather than from the fromHtmlCompat result; spanColor and spanFontFamily
        // take the state's start and end as they stand, and applySpans is called only after all
        // three are assigned.
        spannable?.let { spannable ->
            binding.textView.apply {
                setSpanText(this@SpannableMessageDialog.text)
                spanColor = spannable.start
                spanFontFamily = spannable.end
                applySpans()
                setOnClickSpannableListener(SpannableClickListener(spannable))
            }
        }

        // The close button is shown, and dismisses the dialog, only when closable is true;
        // otherwise it is hidden explicitly, whatever the layout declares.
        binding.closeButton.let { closeButton ->
            if (closable) {
                closeButton.apply {
                    isVisible = true
                    this.setOnSingleClickListener { dismiss() }
                }
            } else {
                closeButton.isVisible = false
            }
        }

        var isFooterVisible = false
        positiveButton?.let { posButton ->
            isFooterVisible = true
            binding.positiveButton.apply {
                posButton.titleResId?.let { setText(it) }
                posButton.message?.let { text = it }
                isVisible = true
                // Order on click: the model's action, then positiveButtonCallback, then dismiss if
                // dismissible.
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
        // The footer appears if at least one button was bound; for example, a negative button
        // alone still shows it.
        if (isFooterVisible) {
            binding.buttonLayout.isVisible = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent keys give false, 0 or null and overwrite directly set fields; with no arguments
        // at all, every field keeps its prior value.
        arguments?.run {
            outsideTouch = getBoolean("outsideTouch")
            cancelable = getBoolean("cancelable")
            closable = getBoolean("closable")
            iconRes = getInt("iconRes")
            tintRes = getInt("tintRes")
            title = getString("title")
            text = getString("text")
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
            // A parcelable that is not a SelectionState is ignored, leaving spannable null unless
            // it was set directly, and then no spans are applied.
            getParcelable<Parcelable>("spannable")?.let {
                if (it is SelectionState) {
                    spannable = it
                }
            }
        }
    }

    // The base class holds the binding created in createView
    private val binding: SpannableDialogBinding
        get() = requireBinding() as SpannableDialogBinding

    var iconRes: Int = 0
    var tintRes: Int = 0
    var title: String? = null
    var text: String? = null
    var closable: Boolean = false
    var positiveButton: DialogModel? = null
    var negativeButton: DialogModel? = null
    var spannable: SelectionState? = null

    /**
     * Bridges span clicks to the selection: the clicked index goes to callback.onSelected, and a
     * null callback makes the click do nothing.
     */
    class SpannableClickListener(private val selection: SelectionState) : ClickSpanListener {
        override fun onSpanClick(index: Int) {
            selection.callback?.onSelected(index)
        }
    }
}
