package app.autofill

import android.view.View
import android.view.autofill.AutofillManager
import graphics.shape.ShapeHelper

/**
 * Holds a view together with its autofill cache and the system autofill manager.
 */
class ViewAutofillHolder(
  val view: View,
  val store: AutofillCache
) : AutofillHandle {
  /**
   * The autofill manager.
   */
  val autofillManager: AutofillManager

  init {
    // Construction fails instead of leaving the manager unset when the system offers no autofill
    // service.
    val manager = view.context.getSystemService(AutofillManager::class.java)
    if (manager != null) {
      autofillManager = manager
    } else {
      throw IllegalStateException("Autofill service could not be located.")
    }
    ShapeHelper.setup(view)
  }
}
