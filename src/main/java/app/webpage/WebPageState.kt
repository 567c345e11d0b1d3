package app.webpage

import app.viewmodel2.BaseViewModel2
import callback.Action

/**
 * Back action of a web page's toolbar (the binding hands it to the toolbar's back button): leaves
 * the page through its view model.
 */
class WebPageState(private val viewModel: BaseViewModel2) : Action {
    override fun run() {
        viewModel.navigateBack()
    }
}
