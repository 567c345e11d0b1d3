/*
 * Binds one toll road row: it fills in the name and formatted fee, wires the delete button to a
 * click listener that receives this binder, the fragment and the toll, hides the separator, and
 * appends the view to the container.
 */
package app.endtrip

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import app.extensions.formatPriceWithCurrency
import app.extensions.setOnSingleClickListener
import app.dialog.TollDialogBuilder.ViewBinder

internal class TollRoadRowBinder(
    @JvmField internal val toll: TollRoadDTO,
    private val container: LinearLayout,
    private val listener: EndTripFragment
) : ViewBinder {

    override fun onBind(view: View) {
        // Rows of other keys leave the view's tag untouched.
        if (toll.key == TollRoadType.OTHER) {
            view.tag = TollRoadType.OTHER
        }

        // These !! assertions throw if the inflated layout lacks any of the looked-up ids.
        val nameTextView = view.findViewById<AppCompatTextView>(R.id.tollRoad)!!
        nameTextView.text = toll.name
        val fee = view.findViewById<AppCompatTextView>(R.id.fee)!!
        fee.text = toll.fee.formatPriceWithCurrency(false)

        view.findViewById<View>(R.id.deleteButton)!!.setOnSingleClickListener(
            TollRoadClickListener(
                this,
                listener,
                toll
            )
        )
        view.findViewById<View>(R.id.separator)!!.visibility = View.GONE

        container.addView(view)
    }
}
