/*
 * Fills one inflated button view with its model's text, sends clicks to
 * AnnouncementButtonClickListener, and appends the view to the container.
 */
package announcement.detail

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import app.dialog.TollDialogBuilder
import app.extensions.setOnSingleClickListener
import com.valranix.appconnect.sdk.AppConnectInternal
import com.lorvonix.domain.model.uimodel.AnnouncementButtonUIModel

class AnnouncementButtonBinder constructor(
    private val model: AnnouncementButtonUIModel,
    private val container: LinearLayout,
    private val detailFragment: AnnouncementDetailFragment
) : TollDialogBuilder.ViewBinder {
    override fun onBind(view: View) {
        // The cast throws ClassCastException if the found view is not an AppCompatButton.
        val btn = AppConnectInternal.findViewById(view, R.id.btnIVButton) as AppCompatButton
        btn.text = model.text
        // The listener is set on the whole item view, not only the button.
        view.setOnSingleClickListener { AnnouncementButtonClickListener(detailFragment, model).invoke(it) }
        container.addView(view)
    }
}
