/*
 * Relays each edit of the search field to the toolbar's searchListener. An empty or null field
 * reports onCleared and hides the clear button; any other text is passed whole to onTextChanged
 * and shows the button.
 */
package com.lorvonix.widget.toolbar

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(
    private val searchToolbar: SearchToolbar
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        searchToolbar.run {

            if (s.isNullOrEmpty()) {
                searchListener?.onCleared()
                binding.mClearButton.visibility = View.GONE
            } else {
                searchListener?.onTextChanged(s.toString())
                binding.mClearButton.visibility = View.VISIBLE
            }
        }

    }
}
