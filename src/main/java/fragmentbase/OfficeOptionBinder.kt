/*
 * Fills an office row with its name and address, makes a tap on the whole row call
 * SwitchingConsumer with the host fragment, and appends the row to the container.
 */
package fragmentbase

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.extensions.setOnSingleClickListener
import app.manager.SwitchingConsumer
import com.lorvonix.domain.model.uimodel.OfficeOptionDTO
import app.dialog.TollDialogBuilder

internal class OfficeOptionBinder(
    @JvmField val option: OfficeOptionDTO,
    private val container: LinearLayout,
    private val host: AboutUsFragment
) : TollDialogBuilder.ViewBinder {

    override fun onBind(view: View) {
        // Safe calls skip a missing text view instead of throwing.
        view.findViewById<AppCompatTextView>(R.id.officeName)?.text = option.name
        view.findViewById<AppCompatTextView>(R.id.address)?.text = option.address
        // A new SwitchingConsumer is built on each tap.
        view.setOnSingleClickListener { SwitchingConsumer(1, host, this).invoke(it) }
        container.addView(view)
    }
}
