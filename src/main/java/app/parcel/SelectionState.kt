/*
 * Parcelable carrying a start and end position plus an optional SelectionCallback. writeToParcel
 * writes start, end, then the callback, and SelectionStateCreator reads them back in that same
 * order. A callback parcels as a single int, and SelectionCallbackCreator rebuilds a plain
 * SelectionCallback whose onSelected does nothing. Behaviour added by subclasses such as
 * LambdaSelectionCallback is therefore not carried across a parcel.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class SelectionState(val start: Int, val end: Int, val callback: SelectionCallback?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(end)
        // A null callback is written as a null marker, so readParcelable returns null when the
        // state is read back.
        dest.writeParcelable(callback, flags)
    }

    open class SelectionCallback() : Parcelable {

        open fun onSelected(position: Int) {}

        final override fun describeContents(): Int = 0

        final override fun writeToParcel(dest: Parcel, flags: Int) {
            // This marker is the callback's whole parcel form, and createFromParcel must read
            // exactly one int to keep the parcel position aligned.
            dest.writeInt(1)
        }

        class SelectionCallbackCreator : Parcelable.Creator<SelectionCallback> {

            override fun createFromParcel(source: Parcel): SelectionCallback {
                source.readInt()

                return SelectionCallback()
            }

            override fun newArray(size: Int): Array<SelectionCallback?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectionCallback> = SelectionCallbackCreator()
        }
    }

    class SelectionStateCreator : Parcelable.Creator<SelectionState> {

        override fun createFromParcel(source: Parcel): SelectionState {
            val start = source.readInt()
            val end = source.readInt()
            val callback = source.readParcelable<SelectionCallback>(SelectionState::class.java.classLoader)

            return SelectionState(start, end, callback)
        }

        override fun newArray(size: Int): Array<SelectionState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionState> = SelectionStateCreator()
    }
}
