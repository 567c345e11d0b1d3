/*
 * Builds and shows a success dialog with an icon, a tint, a title and one positive button; the
 * Unit argument is ignored. The success flag is read from the shared BooleanRef when invoke runs,
 * not when the object is built, so AuthSession gets whatever value the owner stored before this
 * call.
 */
package app.hilt

import app.dialog.DialogModel
import app.dialog2.DialogFactory
import com.lorvonix.R
import kotlin.jvm.internal.Ref

class ProfileUpdateDialog {

    private val viewModel: EditDriverViewModel

    private val outcome: Ref.BooleanRef

    constructor(viewModel: EditDriverViewModel, outcome: Ref.BooleanRef) {
        this.viewModel = viewModel
        this.outcome = outcome
    }

    suspend operator fun invoke(value: Unit) {
        val success = outcome.element
        val dialogManager = viewModel.dialogManager
        val builder = DialogFactory.DialogBuilder()
        builder.iconRes = R.drawable.ic_ok
        builder.tintRes = R.color.cyan
        // With both cancel paths off, the positive button is the only way to close the dialog.
        builder.cancelable = false
        builder.outsideTouch = false
        builder.title = viewModel.context.getString(R.string.update_success_title)
        val onConfirm = AuthSession(success, viewModel)
        // The second constructor parameter is left at its default value
        builder.positiveButton = DialogModel(
            titleResId = R.string.profile_fragment_driver_details_dialog_positive_button,
            dismissible = true,
            action = DialogModel.DialogFactory.ListenerDialogAction(onConfirm)
        )
        dialogManager.show(builder, false)
    }
}
