package handlers

import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity

/**
 * Loading events of a screen: true shows the loading overlay, false hides it. The kind tells
 * which screen built it (1 = soft-POS payment).
 */
class LoadingEventHandler(private val target: Any, private val kind: Int) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        val overlay = (target as PelneLinPaymentActivity).viewModel.overlayManager
        if (loading) overlay.showLoading() else overlay.hide()
    }
}
