/*
 * Writes a StaticTextUIModel's text, with escape sequences turned into real characters, into the
 * bound view and appends that view to a LinearLayout.
 */
package ui.base

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import app.dialog.TollDialogBuilder

class StaticTextBinder(
    private val model: StaticTextUIModel,
    private val container: LinearLayout,
) : TollDialogBuilder.ViewBinder {
    /**
     * The view must be an AppCompatTextView, or the cast throws ClassCastException.
     */
    override fun onBind(view: View) {
        // Escaped line breaks in the model text become real ones
        (view as AppCompatTextView).text = model.text.replace("\\n", "\n").replace("\\r", "\r")
        container.addView(view)
    }
}
