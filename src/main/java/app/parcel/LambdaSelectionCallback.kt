/*
 * Adapts an (Int) -> Unit lambda into a SelectionCallback by passing each selected position to it.
 */
package app.parcel

class LambdaSelectionCallback(private val listener: (Int) -> Unit) :
    SelectionState.SelectionCallback() {

    override fun onSelected(position: Int) {
        listener.invoke(position)
    }
}
