/*
 * Holds one observable text value and runs it through a ChangeValidator each time the value is
 * assigned. A ValidatorException is routed by its display type to errorMessage, a toast or a
 * bottom sheet, or the error is cleared. validate uses the validator's change check and
 * validateStrict uses its full check. Both return whether the value passed and call notifyChange
 * so that bound views refresh.
 */
package ui.input

import android.text.TextWatcher
import android.widget.Toast
import androidx.databinding.BaseObservable
import app.callback.ChangeValidator
import app.dialog2.DialogFactory
import app.feedback2.ToastPresenter
import app.livedata.BottomSheetManager
import app.map.VehicleOptionsFactory
import com.lorvonix.R
import com.lorvonix.common.validator.ValidatorException

open class FormField(
    val validator: ChangeValidator<String>,
    val toastPresenter: ToastPresenter,
    val textWatcher: TextWatcher?,
) : BaseObservable() {
    var dialogManager: BottomSheetManager? = null

    var value: String? = null
        set(value) {
            // Null is stored as an empty string, so value reads null only before its first
            // assignment.
            field = value ?: ""
            // Validation runs first so that errorMessage is already current when the listener and
            // the observers see the new value.
            validate()
            changeListener?.onValueChanged()
            notifyChange()
        }

    var errorMessage: String? = null
    var changeListener: ChangeListener? = null

    fun validate(): Boolean {
        return try {
            // A value that was never set is checked as an empty string.
            validator.onChanged(value.orEmpty())
            errorMessage = null
            notifyChange()
            true
        } catch (e: ValidatorException) {
            // In this method an inline error sets errorMessage without notifying observers, while
            // a cleared error does notify. validateStrict does the opposite.
            handleError(e, { msg -> errorMessage = msg }, {
                errorMessage = null
                notifyChange()
            })
            false
        }
    }

    // Display type ordinals: 0 clears the error, 1 opens a bottom sheet,
    // 2 shows the text inline, 3 shows it as a toast.
    fun handleError(
        e: ValidatorException,
        onShow: (String) -> Unit,
        onClear: () -> Unit,
    ) {
        // The branch is chosen by ordinal position, so reordering the constants of the display
        // type enum changes which branch runs.
        when (e.displayType.ordinal) {
            0 -> onClear()
            // A toast error leaves errorMessage at its previous value.
            3 -> toastPresenter.showMessage(Toast.LENGTH_SHORT, e.errorText)

            2 -> onShow(e.errorText)

            1 -> {
                // With no dialogManager set, a bottom-sheet error shows nothing and errorMessage keeps
                // its previous value.
                val manager = dialogManager ?: return
                manager.show(
                    DialogFactory.DialogBuilder().apply {
                        iconRes = R.drawable.ic_info_placeholder
                        tintRes = R.color.cpAlert
                        cancelable = true
                        outsideTouch = true
                        setText(e.errorText)
                        setPositiveButton { VehicleOptionsFactory(1).invoke() }
                    },
                    false,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This method calls the validator's validate instead of onChanged, and it does not store or
     * notify a new value.
     */
    fun validateStrict(): Boolean {
        return try {
            validator.validate(value.orEmpty())
            errorMessage = null
            notifyChange()
            true
        } catch (e: ValidatorException) {
            handleError(e, { msg -> errorMessage = msg; notifyChange() }, { errorMessage = null })
            false
        }
    }

    fun interface ChangeListener {
        fun onValueChanged()
    }
}
