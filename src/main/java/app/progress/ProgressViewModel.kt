package app.progress

import app.preferences.LocalStorage
import app.extensions.toMutableLiveData
import app.extensions.toObservableString
import android.webkit.URLUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel2
import events.Event as Event2
import app.resources.ResourceProvider

class ProgressViewModel(
    private val localStorage: LocalStorage,
    resources: app.feedback2.ResourceProvider
) : BaseViewModel2() {

    private val resources: ResourceProvider = resources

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

    private val _result = null.toMutableLiveData<Event2<Boolean>>()
    val result: MutableLiveData<Event2<Boolean>> = _result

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
