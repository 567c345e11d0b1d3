package app.webpage.fragments

import androidx.lifecycle.E_2
import app.viewmodel2.BaseViewModel2

/**
 * The fragment forwards title emissions to onTitle2 and loads each emitted URL.
 */
abstract class BaseWebViewModel : BaseViewModel2() {

    abstract val titleUpdates: E_2<String>
    abstract val urlUpdates: E_2<String>

    /**
     * Called when the web page reports an error.
     */
    abstract fun onError()
}
