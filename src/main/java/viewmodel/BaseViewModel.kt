package viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import app.analytics.EventTracker
import app.dialog.DialogModel
import app.dialog.CallbackDialogAction
import app.dialog2.DialogFactory
import app.livedata.BottomSheetManager
import app.livedata.LoadingStateLiveData
import app.resources.ResourceProvider
import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.R
import com.lorvonix.data.exception.NetworkException
import result.ApiResult

/**
 * Base for the screen view models that track their screen: a subclass gives its tracker through
 * provideAnalytics and the event name through screenViewEventName. It also holds the loading
 * overlay and the dialog manager its screen observes.
 */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val overlayManager: LoadingStateLiveData by lazy {
        LoadingStateLiveData()
    }

    val dialogManager: BottomSheetManager by lazy {
        BottomSheetManager()
    }

    fun dialogHost(): BottomSheetManager = dialogManager

    fun loadingIndicator(): LoadingStateLiveData = overlayManager

    fun loadingDialog(): LoadingStateLiveData = overlayManager

    protected open fun provideAnalytics(): EventTracker? = null

    open fun getAnalytics(): EventTracker? = provideAnalytics()

    // Null means the screen sends no view event
    protected open fun screenViewEventName(): String? = null

    open fun trackScreenViewed() {
        val eventName = screenViewEventName() ?: return
        getAnalytics()?.logEvent(eventName, emptyMap())
    }

    /**
     * A NetworkException shows the network error texts; any other failure shows its own title and
     * description, or the general error text when it has none. callback runs on the positive
     * button.
     */
    fun showError(
        error: ApiResult.Failure,
        resources: ResourceProvider,
        callback: () -> Unit = DefaultErrorMessage(),
    ) {
        val exception = error.error
        val builder = DialogFactory.DialogBuilder().apply {
            iconRes = R.drawable.ic_warning
            tintRes = R.color.icon_primary
            cancelable = true
            outsideTouch = true
            if (exception is NetworkException) {
                title = resources.getString(R.string.error_network_title)
                text = resources.getString(R.string.error_network_message)
            } else {
                title = exception.title
                text = exception.description ?: resources.getString(R.string.error_general)
            }
            positiveButton = DialogModel(
                titleResId = R.string.dialog_action_ok,
                dismissible = true,
                action = CallbackDialogAction(callback)
            )
        }
        dialogManager.show(builder = builder, isCancellable = false)
    }
}
