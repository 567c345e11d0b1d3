package ui.base

import androidx.lifecycle.E_2
import app.viewmodel2.BaseViewModel

/**
 * Fragments observe navigationEvents and call loadData when their view is created.
 */
abstract class BaseViewModel2 : BaseViewModel() {
    abstract val navigationEvents: E_2<*>
    abstract fun loadData()
}
