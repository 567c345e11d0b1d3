/*
 * Click listener that records every click but runs its action only when the interval since the
 * last accepted click has passed.
 */
package app.extensions

import android.view.View
import com.valranix.appconnect.sdk.AppConnectInternal

class ThrottledClickListener(
    private val intervalMillis: Int,
    private val onClickAction: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        AppConnectInternal.collectButtonClickEvent(v)
        // The gap must exceed the interval: with 1000 ms, a click exactly 1000 ms after the last
        // accepted one is dropped and one at 1001 ms runs.
        if (System.currentTimeMillis() - lastClickTime > intervalMillis) {
            lastClickTime = System.currentTimeMillis()
            onClickAction.invoke(v)
        }
    }
}
