package common

import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import events.Event

/**
 * Small text helpers of the data-binding code: wrapping strings in ObservableFields, null-safe
 * reads and joins, HTML text, and posting a text event.
 */
object TextFormatter {

    /**
     * A new ObservableField holding text, e.g. a screen title read once from resources.
     */
    @JvmStatic
    fun toObservableString(text: String?): ObservableField<String> = ObservableField<String>(text)

    @JvmStatic
    fun toObservable(text: String?): ObservableField<String> = toObservableString(text)

    @JvmStatic
    fun observableOf(text: String?): ObservableField<String> = toObservableString(text)

    @JvmStatic
    fun toObservableField(text: String?): ObservableField<String> = toObservableString(text)

    @JvmStatic
    fun orEmpty(text: String?): String = text ?: ""

    /**
     * The field's current text, or "" while it holds none.
     */
    @JvmStatic
    fun getStringOrEmpty(field: ObservableField<String>?): String = field?.get() ?: ""

    /**
     * Joins the parts as a string template does (a null part is written as "null").
     */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString(separator = "")

    /**
     * Text that may carry HTML markup, turned into styled text (legacy mode: blocks separated by
     * blank lines).
     */
    @JvmStatic
    fun formatText(text: String): CharSequence =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun <T> postSuccess(liveData: MutableLiveData<Event<T>?>, data: T) {
        liveData.value = Event(data)
    }
}
