package ui.base

import androidx.lifecycle.LiveData

/**
 * Fragments observe listItems and call loadData when their view is created.
 */
abstract class BaseViewModel2 : app.viewmodel2.BaseViewModel2() {
    abstract val listItems: LiveData<*>
    abstract fun loadData()
}
