/*
 * Observable text holder that passes its text to a callback on every notifyChange.
 */
package app.endtrip

import androidx.databinding.BaseObservable

class TextObservable(private val onChange: (String) -> Unit) : BaseObservable() {

    var text: String = ""

    override fun notifyChange() {
        super.notifyChange()
        onChange.invoke(text)
    }
}
