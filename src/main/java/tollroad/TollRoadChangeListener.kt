package tollroad

import android.content.Context
import androidx.annotation.StringRes
import app.dialog.DialogModel
import app.dialog2.DialogStateHolder
import com.lorvonix.R

/**
 * Builds the payment popups of the end-trip and soft-POS payment screens; [context] gives their texts.
 */
class TollRoadChangeListener(val context: Context) {

    /**
     * The card (soft POS) payment popup: it shows the amount [totalFee] to take; yes runs
     * [onConfirm], no runs [onDecline].
     */
    fun startPayment(totalFee: String, onConfirm: () -> Any?, onDecline: () -> Any?): DialogStateHolder.DialogStateData =
        amountPopup(totalFee, R.string.pelnelin_point_and_finish_the_trip, onConfirm, onDecline)

    /**
     * The soft-POS payment screen's popup: it shows the amount [totalFee] to take by card; yes runs
     * [onConfirm] (the payment start), no runs [onDecline].
     */
    fun submitPayment(totalFee: String, onConfirm: () -> Any?, onDecline: () -> Any?): DialogStateHolder.DialogStateData =
        amountPopup(totalFee, R.string.pay_with_card, onConfirm, onDecline)

    /**
     * The end-trip popup of a trip not paid by card: it shows the amount [totalFee] to collect; yes
     * runs [onConfirm] (the finalize), no runs [onDecline].
     */
    fun execute(totalFee: String, onConfirm: () -> Any?, onDecline: () -> Any?): DialogStateHolder.DialogStateData =
        amountPopup(totalFee, R.string.end_trip, onConfirm, onDecline)

    /** A popup titled with [totalFee] above the text [textRes], with yes and no buttons. */
    private fun amountPopup(
        totalFee: String,
        @StringRes textRes: Int,
        onConfirm: () -> Any?,
        onDecline: () -> Any?,
    ): DialogStateHolder.DialogStateData =
        DialogStateHolder.DialogStateData().apply {
            cancelable = true
            outsideTouch = true
            title = totalFee
            text = context.getString(textRes)
            positiveButton = DialogModel.DialogFactory.fromTitleRes(2132018142, true) { onConfirm() }
            negativeButton = DialogModel.DialogFactory.fromTitleRes(2132018129, true) { onDecline() }
        }
}
