package ls

import androidx.lifecycle.LiveData
import ui.base.BaseViewModel2

/**
 * View model of a static list screen (FAQ, payment channels): [load] fetches the items and
 * [itemsLiveData] holds them for the list the base fragment renders.
 */
abstract class BaseListViewModel<T> : BaseViewModel2() {

    abstract fun load()

    abstract fun itemsLiveData(): LiveData<T>

    final override val listItems: LiveData<*>
        get() = itemsLiveData()

    final override fun loadData() {
        load()
    }
}
