/*
 * Card-styled search bar holding an input field, a clear button, and back and cancel buttons. Each
 * listener setter stores its listener and wires the matching button or text watcher. A
 * SearchTextWatcher holding this toolbar reads searchListener and binding from it. Passing null to
 * the back or search setter hides the back button or detaches the watcher.
 */
package com.lorvonix.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.InputRowBinding
import app.extensions.setOnSingleClickListener
import app.ui.callbacks.FragmentActionHandler
import callback.Action
import callback.CancelListener
import callback.SearchClearClickListener
import com.lorvonix.R
import listeners.ResourceColorResolver
import ui.input.CancelRouteHandler

class SearchToolbar constructor(
    context: Context,
    attributeSet: AttributeSet?
) : CardView(context, attributeSet, 0) {


    val binding: InputRowBinding
    @JvmField var backListener: Action? = null
    private var cancelListener: CancelListener? = null
    var searchListener: SearchListener? = null
    /**
     * A single watcher instance is shared, so the remove before each add matches the one that is
     * registered.
     */
    private val textWatcher = SearchTextWatcher(searchToolbar = this@SearchToolbar)

    init {

        binding = InputRowBinding.inflate(LayoutInflater.from(context), this, true)



        cardElevation = resources.getDimension(R.dimen.card_elevation)
        useCompatPadding = false

        ResourceColorResolver.resolve(context, R.color.white).run {
            setCardBackgroundColor(this)
        }


        //Clear
        binding.mClearButton.apply {
            setOnClickListener(SearchClearClickListener(this@SearchToolbar, 0))
        }
        binding.btnCancel.visibility = View.GONE


    }


    private fun setBackEnable(enable: Boolean) {
        binding.apply {
            if (enable) {
                btnToolbarBack.visibility = View.VISIBLE
                btnToolbarBack.setOnSingleClickListener(
                    FragmentActionHandler(
                        this@SearchToolbar, 2
                    )
                )
            } else {
                btnToolbarBack.visibility = View.GONE
            }
        }
    }


    private fun setSearchEnable(enable: Boolean) {

        binding.apply {
            if (enable) {
                mInputField.apply {
                    // Removing first keeps repeated setOnSearchListener calls from registering the
                    // watcher twice.
                    removeTextChangedListener(textWatcher)
                    addTextChangedListener(textWatcher)

                    // Text already in the field is reported at once, trimmed, so a new listener
                    // sees the current query. Later edits arrive untrimmed through the watcher,
                    // and blank text is not reported here.
                    text?.let { edt ->
                        if (edt.trim().isNotEmpty()) {
                            searchListener?.onTextChanged(edt.trim().toString())
                        }
                    }
                }
            } else {
                mInputField.removeTextChangedListener(textWatcher)
            }
        }

    }

    fun setOnBackListener(listener: Action?) {
        backListener = listener
        setBackEnable(listener != null)
    }

    fun setOnCancelButtonListener(listener: CancelListener?) {
        cancelListener = listener
        // Only the handler is set here. The cancel button stays hidden from init, because nothing
        // in this method changes its visibility.
        binding.btnCancel.setOnSingleClickListener(CancelRouteHandler(this, 1))
    }

    /** The cancel button was tapped: the cancel listener set last, if any, is told. */
    fun onCancelClicked() {
        cancelListener?.cancel()
    }

    /**
     * The listener is stored before setSearchEnable, so the immediate report of existing text
     * reaches it.
     */
    fun setOnSearchListener(listener: SearchListener?) {
        searchListener = listener
        setSearchEnable(listener != null)
    }

    interface SearchListener {
        fun onTextChanged(query: String)
        fun onCleared()
    }

}
