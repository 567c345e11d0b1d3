package cancel.reason.ui

import android.view.View
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason

/**
 * Row click of the free-text "other reason" row: hands the reason's id to the adapter's
 * other-reason callback, which selects the row and opens its text input.
 */
internal class OtherReasonClickListener(
    private val adapter: CancelReasonAdapter,
    private val reason: CancelSubscriptionReason
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onOtherReasonFocusChanged(reason.id)
    }
}
