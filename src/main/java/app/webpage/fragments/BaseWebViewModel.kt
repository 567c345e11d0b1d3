package app.webpage.fragments

import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel2

/**
 * The fragment forwards title emissions to onTitle2 and loads each emitted URL.
 */
abstract class BaseWebViewModel : BaseViewModel2() {

    abstract val titleUpdates: MutableLiveData<String>
    abstract val urlUpdates: MutableLiveData<String>

    /**
     * Called when the web page reports an error.
     */
    abstract fun onError()
}
