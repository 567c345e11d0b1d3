package com.dranebex.ui.utils.extensions

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Makes the view invisible; it keeps its space in the layout. */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Removes the view from the layout (gone). */
fun View.remove() {
    visibility = View.GONE
}

/** Hides the soft keyboard opened for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
