package ui.ticker

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher

/**
 * Makes the two single-line text views [TextTicker] switches between, in the switcher's context.
 */
class TextViewFactory(private val ticker: TextTicker) : ViewSwitcher.ViewFactory {

    override fun makeView(): View = TextView(ticker.textSwitcher.context).apply {
        maxLines = 1
        gravity = Gravity.CENTER_VERTICAL
    }
}
