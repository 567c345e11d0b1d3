/*
 * Fills one toll-road row and adds it to a container. It sets the name and formatted fee, hides
 * the error text, and hands clicks on the remove control to TollRoadClickAction, which gets this
 * binder, the activity and the toll road. The view is appended only after it is filled.
 */
package app.pelnelin.callbacks

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.extensions.formatPriceWithCurrency
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import app.dialog.TollDialogBuilder

internal class TollRoadBinder(
    @JvmField val tollRoad: TollRoadDTO,
    private val container: LinearLayout,
    private val activity: PelneLinPaymentActivity
) : TollDialogBuilder.ViewBinder {

    override fun onBind(view: View) {
        // Only OTHER rows get a tag here; other rows keep whatever tag the view already had.
        if (tollRoad.key == TollRoadType.OTHER) {
            view.tag = TollRoadType.OTHER
        }
        // The non-null assertions throw if the row layout lacks any of these ids.
        view.findViewById<AppCompatTextView>(R.id.road_name)!!.text = tollRoad.name
        view.findViewById<AppCompatTextView>(R.id.road_fee)!!.text =
            tollRoad.fee.formatPriceWithCurrency(false)
        view.findViewById<View>(R.id.row_remove)!!.let { removeView ->
            removeView.setOnSingleClickListener(
                TollRoadClickAction(this, activity, tollRoad)
            )
        }
        view.findViewById<View>(R.id.error_text)!!.visibility = View.GONE
        container.addView(view)
    }
}
