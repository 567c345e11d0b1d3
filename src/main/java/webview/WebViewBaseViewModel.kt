package webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.webpage.fragments.BaseWebViewModel

/**
 * Base of the web page view models that expose their title and url as LiveData. The web page
 * fragment observes titleUpdates and urlUpdates, which follow titleLiveData() and urlLiveData(), and
 * reports page errors through showNavigationError().
 */
abstract class WebViewBaseViewModel : BaseWebViewModel() {

    abstract fun titleLiveData(): LiveData<String>

    abstract fun urlLiveData(): LiveData<String>

    /**
     * Called when the page cannot be loaded or fails its SSL check.
     */
    abstract fun showNavigationError()

    // Built on first read, once the subclass has created the LiveData they follow.
    override val titleUpdates: MutableLiveData<String> by lazy { follow(titleLiveData()) }

    override val urlUpdates: MutableLiveData<String> by lazy { follow(urlLiveData()) }

    override fun onError() {
        showNavigationError()
    }

    private fun follow(source: LiveData<String>): MutableLiveData<String> =
        MediatorLiveData<String>().apply {
            addSource(source) { value = it }
        }
}
