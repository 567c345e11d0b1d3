/*
 * Describes a dialog as an optional title resource, optional message, dismissible flag and
 * optional action, and makes it Parcelable. Writing and reading must follow the same field order:
 * title marker and id, message, dismissible int, then the action parcelable. Actions write only a
 * marker int, so a model read back from a parcel keeps its text and flags, but its action no
 * longer carries any callback. The nested factory builds models around listener lambdas.
 */
package app.dialog

import android.os.Parcel
import android.os.Parcelable

open class DialogModel constructor(
    val titleResId: Int? = null,
    val message: String? = null,
    val dismissible: Boolean,
    val action: DialogAction?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DialogModel> {

        override fun createFromParcel(parcel: Parcel): DialogModel {
            // Reads the marker first, and only a non-zero marker is followed by the id: a stored
            // 1,42 gives 42 and a lone 0 gives null.
            val titleResId = if (parcel.readInt() == 0) null else parcel.readInt()
            val message = parcel.readString()
            val dismissible = parcel.readInt() != 0
            // Resolves the action's class with this class's loader; a null action written by
            // writeParcelable reads back as null.
            val action = parcel.readParcelable<DialogAction>(DialogModel::class.java.classLoader)

            return DialogModel(
                titleResId = titleResId,
                message = message,
                dismissible = dismissible,
                action = action
            )
        }

        override fun newArray(size: Int): Array<DialogModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present title is preceded by a 1 flag; a missing one is written as a single 0.
        titleResId?.let {
            dest.writeInt(1)
        }
        dest.writeInt(titleResId ?: 0)
        dest.writeString(message)
        dest.writeInt(if (dismissible) 1 else 0)
        dest.writeParcelable(action, flags)
    }


    open class DialogAction() : Parcelable {

        companion object CREATOR : Parcelable.Creator<DialogAction> {

            /**
             * Consumes the marker int written by writeToParcel and returns a base DialogAction,
             * whose run does nothing.
             */
            override fun createFromParcel(parcel: Parcel): DialogAction {
                parcel.readInt()
                return DialogAction()
            }

            override fun newArray(size: Int): Array<DialogAction?> {
                return arrayOfNulls(size)
            }
        }

        open fun run() {

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }


    object ClickAction {
        /** Runs [action] on click; like every DialogAction only the marker is parcelled. */
        class Invoke(private val action: () -> Any?) : DialogAction() {
            override fun run() {
                action()
            }
        }
    }

    object DialogFactory {

        class ListenerDialogAction(private val listener: () -> Unit) : DialogAction() {
            override fun run() = listener()
        }

        fun fromTitleRes(titleRes: Int, dismissible: Boolean, listener: () -> Unit): DialogModel {
            return DialogModel(
                titleResId = titleRes,
                dismissible = dismissible,
                action = ListenerDialogAction(listener)
            )
        }

        @JvmOverloads
        fun fromTitleResDefault(titleRes: Int, listener: () -> Unit = {}): DialogModel {
            return fromTitleRes(titleRes, true, listener)
        }

        fun fromMessage(message: String?, listener: () -> Unit): DialogModel {
            return DialogModel(
                message = message,
                dismissible = true,
                action = CallbackDialogAction(listener)
            )
        }
    }
}
