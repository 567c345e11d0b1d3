package cancel.reason.ui

import android.view.View
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason

/**
 * Row click of a cancel reason: hands the tapped reason's id to the adapter's selection callback.
 */
internal class ReasonClickListener(
    private val adapter: CancelReasonAdapter,
    private val reason: CancelSubscriptionReason
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onReasonSelected(reason.id)
    }
}
