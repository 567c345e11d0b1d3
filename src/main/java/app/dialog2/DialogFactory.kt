/*
 * Collects dialog settings in a mutable builder, turns them into an argument Bundle, and creates a
 * dialog fragment that carries that Bundle and the two click callbacks. Callers fill the
 * DialogBuilder fields or call its setters, then pass the builder to createDialog. Subclasses
 * override createDialog to pick another fragment type while reusing the same Bundle. The callbacks
 * are lambdas and are not written to the Bundle, so they are set directly on the fragment
 * instance.
 */
package app.dialog2

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.dialog.DialogModel
import app.dialog.DialogModel.DialogFactory.ListenerDialogAction
import clicks.SpannableMessageDialog as MultiPurposeDialog
import com.lorvonix.R
import dialog.sheet.BaseFragment2
import app.parcel.LambdaSelectionCallback
import app.parcel.SelectionState.SelectionCallback
import app.parcel.SelectionState

/**
 * Base factory for creating Dialog instances
 */
open class DialogFactory {


    /**
     * Builder for Dialog parameters
     */
    class DialogBuilder {
        /**
         * Used twice: it is written to the Bundle, and createDialog also applies it to the
         * fragment's isCancelable.
         */
        @JvmField
        var cancelable = false

        @JvmField
        var outsideTouch: Boolean = false

        @JvmField
        var closable = false

        @DrawableRes
        @JvmField
        var iconRes: Int = 0

        @ColorRes
        @JvmField
        var tintRes: Int = 0

        @JvmField
        var title: String? = null

        @JvmField
        var text: String? = null

        @JvmField
        var positiveButton: DialogModel? = null

        @JvmField
        var negativeButton: DialogModel? = null

        @JvmField
        var negativeCallback: (() -> Unit)? = null

        @JvmField
        var positiveCallback: (() -> Unit)? = null

        /**
         * Replaces any earlier positiveButton with a dismissible button whose action wraps
         * listener in a ListenerDialogAction.
         */
        fun setPositiveButton(listener: () -> Unit) {
            positiveButton = DialogModel(
                dismissible = true,
                titleResId = R.string.delete_caption,
                action = ListenerDialogAction(listener)
            )
        }

        /** The alert's one button (OK): it dismisses the dialog, then runs [action]. */
        fun setAction(action: () -> Unit) {
            positiveButton = DialogModel.DialogFactory.fromTitleResDefault(R.string.dialog_action_ok, action)
        }

        fun setText(text: String) {
            this.text = text
        }

        fun setTitle(title: String) {
            this.title = title
        }

        @JvmField
        var spannable: SelectionState? = null

        /**
         * Each call replaces spannable with a new SelectionState that holds a new
         * SelectionCallback.
         */
        fun setSpannable() {
            val callback = SelectionCallback()
            spannable = SelectionState(2131099884, 2131296258, callback)
        }

        /**
         * Keys are string literals, so the dialog that reads these arguments must use the same
         * names. Null title, text, buttons or spannable are stored as null entries. The positive
         * and negative callbacks are not written here.
         */
        fun toBundle(): Bundle = Bundle().apply {
            putBoolean("cancelable", cancelable)
            putBoolean("outsideTouch", outsideTouch)
            putBoolean("closable", closable)
            putInt("iconRes", iconRes)
            putInt("tintRes", tintRes)
            putString("title", title)
            putString("text", text)
            putParcelable("positiveButton", positiveButton)
            putParcelable("negativeButton", negativeButton)
            putParcelable("spannable",spannable)



        }

    }

    /**
     * apply attaches the arguments before the fragment is returned. A null callback skips the
     * assignment, so the fragment keeps its own value for it.
     */
    open fun createDialog(builder: DialogBuilder): BaseFragment2 = MultiPurposeDialog().apply {
        arguments = builder.toBundle()
        isCancelable = builder.cancelable
        builder.positiveCallback?.let { positiveButtonCallback = it }
        builder.negativeCallback?.let { negativeButtonCallback = it }
    }
}
