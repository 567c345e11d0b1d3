package app.progress

import app.preferences.LocalStorage
import app.extensions.toMutableLiveData
import app.extensions.toObservableString
import android.webkit.URLUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel2
import events.Event
import app.resources.ResourceProvider

class ProgressViewModel(
    val localStorage: LocalStorage,
    resources: app.feedback2.ResourceProvider
) : BaseViewModel2() {

    private val resources: ResourceProvider = resources

    /** The string source the form reads its preset endpoints and title from. */
    @JvmField val analytics: ResourceProvider = resources

    val firstUrlValid = ObservableBoolean(false)
    val secondUrlValid = ObservableBoolean(false)
    val firstComplete = ObservableBoolean(false)
    val initialFirstUrl: String = localStorage.firstUrl.orEmpty()
    val firstUrl = initialFirstUrl.toObservableString()
    val secondComplete = ObservableBoolean(false)
    val initialSecondUrl: String = localStorage.secondUrl.orEmpty()
    val secondUrl = initialSecondUrl.toObservableString()
    /**
     * -1 means no progress has been reported yet.
     */
    @JvmField var firstProgress = -1
    @JvmField var secondProgress = -1

    private val _result = null.toMutableLiveData<Event<Boolean>>()
    val result: MutableLiveData<Event<Boolean>> = _result

    /**
     * The form's names for the fields: url1 is the stored API url (LocalStorage url1) and
     * url1Field its typed value, which setSecondProgress checks; url2 and url2Field are the socket
     * url, which setFirstProgress checks.
     */
    @JvmField val url1: String = initialSecondUrl
    @JvmField val url2: String = initialFirstUrl
    @JvmField val url1Field: ObservableField<String> = secondUrl
    @JvmField val url2Field: ObservableField<String> = firstUrl

    /**
     * Set to true by the form once the chosen endpoints are in EndpointConfig; that posts a true
     * result, on which the screen restarts the app from the splash.
     */
    @JvmField val endpointsApplied: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>(false) {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) _result.value = Event(true)
        }
    }

    /** Puts the form back as it opened: the stored urls, no choice made and nothing valid. */
    fun reset() {
        url1Field.set(url1)
        url2Field.set(url2)
        firstProgress = -1
        secondProgress = -1
        firstUrlValid.set(false)
        secondUrlValid.set(false)
        firstComplete.set(false)
        secondComplete.set(false)
    }

    /**
     * Below 100 the URL always counts as valid. From 100 up, firstUrl must also pass
     * URLUtil.isValidUrl. Only exactly 100 marks it complete, so 120 is checked but not complete.
     */
    fun setFirstProgress(percent: Int) {
        firstUrlValid.set(
            if (percent < 100) true
            else URLUtil.isValidUrl(firstUrl.get())
        )
        firstComplete.set(percent == 100)
        firstProgress = percent
    }

    fun setSecondProgress(percent: Int) {
        secondUrlValid.set(
            if (percent < 101) true
            else URLUtil.isValidUrl(secondUrl.get())
        )
        secondComplete.set(percent == 101)
        secondProgress = percent
    }
}
