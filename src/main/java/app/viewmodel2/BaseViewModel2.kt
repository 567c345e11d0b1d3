/*
 * Base view model that screens extend to send one-shot events to their view, show dialogs and
 * track a foreground flag. Each event stream is a protected MutableLiveData of Event wrappers,
 * with a public property that points to the same object. Dialogs go through a lazily created
 * BottomSheetManager built from DialogFactory builders. Settings alerts and network error data
 * send a Settings intent action string through messageEvents, and the observer is expected to
 * launch it. Once added as a lifecycle observer, the class updates the foreground flow on resume
 * and pause, and disposes the collected handles in onCleared.
 */
package app.viewmodel2

import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.dialog.button.DialogButton
import app.dialog2.DialogFactory
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.livedata.BottomSheetManager
import app.livedata.LoadingStateLiveData
import app.livedata.ResultLiveData
import app.navigation.AgreementResult
import result.ApiResult
import app.resources.ResourceProvider
import app.snackbar.ButtonPlacement
import app.snackbar.DialogButtonConfig
import app.snackbar.DialogData
import app.snackbar.IconType
import com.lorvonix.R
import com.lorvonix.data.exception.NetworkException
import events.Command
import events.Event
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The lifecycle overrides run only after some LifecycleOwner adds this instance as an observer.
 * Until then, foreground stays false.
 */
abstract class BaseViewModel2 : ViewModel(), DefaultLifecycleObserver {
    /**
     * A HashSet keeps one entry per handle. Adding the same handle twice still disposes it once
     * per disposeAll call.
     */
    private val disposables = HashSet<DisposableHandle>()

    protected val uiState: MutableLiveData<Event<Command>> = MutableLiveData()
    /**
     * This alias is the same MutableLiveData instance, not a read-only copy. The same holds for
     * the other public aliases below.
     */
    val uiStates = uiState

    protected val deeplinkEvents: MutableLiveData<Event<String>> = MutableLiveData()
    val deeplinks = deeplinkEvents

    protected val navigationEvents: MutableLiveData<Event<AgreementResult>> = MutableLiveData()
    val navigations = navigationEvents

    protected val routeEvents: MutableLiveData<Event<AgreementResult>> = MutableLiveData()
    val routes = routeEvents

    /**
     * Despite its name, every post in this class is a Settings intent action name: from the
     * settings alerts' positive button and from the network case of getErrorDialogData.
     */
    protected val messageEvents: MutableLiveData<Event<String>> = MutableLiveData()
    val messages = messageEvents

    /**
     * Filled only by postErrorMessage, with the failure description or the general error string.
     */
    protected val errorMessages: MutableLiveData<Event<String>> = MutableLiveData()
    val errors = errorMessages

    // True while the observed lifecycle owner is resumed
    private val isInForeground = MutableStateFlow(false)
    /**
     * Read-only view of isInForeground, starting at false.
     */
    val foreground: StateFlow<Boolean> = isInForeground.asStateFlow()

    /**
     * Created on first access; showLoading, showContent and onDestroy all reach it.
     */
    val overlayManager: LoadingStateLiveData by lazy {
        LoadingStateLiveData()
    }

    val dialogManager: BottomSheetManager by lazy {
        BottomSheetManager()
    }

    val notifier: ResultLiveData by lazy {
        ResultLiveData()
    }

    /**
     * Packs the arguments into an AgreementResult under fixed keys, then appends any extras after
     * them through the spread operator. For example, ("a1", "Terms", url, "Accept", "Please
     * accept", true) yields id "a1" with title "Terms", buttonText "Accept", agreementRequired
     * true, alertText "Please accept" and acceptTexts as an empty list. The result goes on
     * routeEvents, not on navigationEvents, which openWebView uses.
     */
    protected fun navigateToAgreement(
        agreementId: String?,
        title: String,
        url: String,
        button: String,
        alert: String,
        agreementRequired: Boolean,
        checkboxes: ArrayList<String> = arrayListOf(),
        vararg extras: Pair<String, Any?> = arrayOf(),
    ) {
        routeEvents.postSuccess(
            AgreementResult(
                agreementId,
                "title" to title,
                "url" to url,
                "buttonText" to button,
                "agreementRequired" to agreementRequired,
                "alertText" to alert,
                "acceptTexts" to checkboxes,
                *extras
            )
        )
    }

    /**
     * Empty hooks for subclasses; nothing in this class calls them.
     */
    open fun onEnter() {}
    open fun onExit() {}

    /**
     * Both defaults are null, so trackEvent logs nothing unless a subclass overrides both
     * getTracker and getScreenName.
     */
    protected open fun getTracker(): EventTracker? = null
    protected open fun getScreenName(): String? = null

    /**
     * The screen name becomes the category. With screen "Login" and action "submit", it logs
     * category "Login", event "submit" and empty params. The tracker is only fetched once the
     * screen name is non-null.
     */
    fun trackEvent(action: String) {
        getScreenName()?.let {
            getTracker()?.logEventWithCategory(
                category = it,
                event = action,
                params = emptyMap()
            )
        }
    }

    fun openDeeplink(
        deeplink: String,
    ) = deeplinkEvents.postSuccess(deeplink)

    /**
     * showLoading posts the overlay's done state and showContent its idle state. The overlay class
     * decides what each state shows.
     */
    fun showLoading() = overlayManager.postDone()

    fun showContent() = overlayManager.postIdle()

    /**
     * Each call posts a new Command.Clear instance, while navigateBack posts the single Dismiss
     * object.
     */
    fun resetState() = uiState.postSuccess(Command.Clear())

    /** Goes back from the screen, as the system back would (Dismiss). */
    fun navigateBack() = uiState.postSuccess(Command.Dismiss)

    /**
     * Builds an info-styled dialog with one OK button, and the OK button runs callback.
     * isCancellable is passed to show on its own, apart from the builder's cancelable flag.
     */
    fun showAlert(
        message: String,
        isCancellable: Boolean = false,
        callback: () -> Unit = {},
        onShow: () -> Unit = {},
    ) {
        dialogManager.show(
            builder = DialogFactory.DialogBuilder()
                .apply { iconRes = R.drawable.ic_info }
                .apply { tintRes = R.color.icon_info }
                .apply { cancelable = true }
                .apply { outsideTouch = true }
                .apply { text = message }
                .also { onShow() }
                .apply { negativeCallback = null }
                .apply { positiveButton = DialogButton.positive(R.string.dialog_action_ok, true, callback) },
            isCancellable = isCancellable
        )
    }

    /** Shows [message] in the alert; [callback] runs when its button is tapped. */
    fun showErrorMessage(message: String, callback: () -> Unit) = showAlert(message, callback = callback)

    /**
     * Posts on navigationEvents under the fixed id "WEBVIEW". A null screenName is stored as a
     * null value under "screen_name".
     */
    protected fun openWebView(
        title: String,
        url: String,
        screenName: String?,
    ) {
        navigationEvents.postSuccess(
            AgreementResult(
                "WEBVIEW",
                "title" to title,
                "url" to url,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Non-cancellable warning dialog, shown under the given tag. Its Settings button posts
     * intentActionName on messageEvents rather than opening Settings itself, and acceptCancel
     * becomes that button's cancelable flag. A Cancel button is added only when
     * actionDismissListener is non-null, and the title is set only when titleText is non-null.
     */
    private fun showSettingsAlert(
        tag: String,
        titleText: String?,
        message: String,
        intentActionName: String,
        acceptCancel: Boolean,
        actionDismissListener: (() -> Unit)?,
    ) {
        dialogManager.showWithTag(
            tag = tag,
            builder = DialogFactory.DialogBuilder()
                .apply { iconRes = R.drawable.ic_warning }
                .apply { tintRes = R.color.icon_primary }
                .apply { cancelable = false }
                .apply { outsideTouch = false }
                .apply { text = message }
                .apply {
                    positiveButton = DialogButton.positive(
                        titleRes = R.string.dialog_action_settings,
                        cancelable = acceptCancel,
                        action = { messageEvents.postSuccess(intentActionName) }
                    )
                }
                .apply {
                    actionDismissListener?.let {
                        negativeButton =
                            DialogButton.negative(
                                titleRes = R.string.dialog_action_cancel,
                                listener = it
                            )
                    }
                }
                .apply {
                    titleText?.let {
                        title = it
                    }
                }
        )
    }

    /** [showSettingsAlert] in the form the splash calls it: [settingsAction] is the Cancel button's action. */
    protected fun showSettingsDialog(
        title: String?,
        message: String,
        action: String,
        cancelable: Boolean,
        settingsAction: (() -> Unit)?,
        tag: String,
    ) = showSettingsAlert(tag, title, message, action, cancelable, settingsAction)

    /**
     * Passes a null listener, so the dialog offers only the Settings button. That button posts the
     * location source settings action.
     */
    fun showLocationDisabledAlert(
        titleText: String?,
        message: String,
    ) {
        showSettingsAlert(
            tag = "LOCATION_DISABLED_ALERT_TAG",
            intentActionName = Settings.ACTION_LOCATION_SOURCE_SETTINGS,
            titleText = titleText,
            message = message,
            acceptCancel = false,
            actionDismissListener = null
        )
    }

    /**
     * Same shape as the location alert, but the Settings button posts the network operator
     * settings action.
     */
    fun showNetworkDisabledAlert(
        titleText: String?,
        message: String,
    ) {
        showSettingsAlert(
            tag = "NETWORK_DISABLED_ALERT_TAG",
            intentActionName = Settings.ACTION_NETWORK_OPERATOR_SETTINGS,
            titleText = titleText,
            message = message,
            acceptCancel = false,
            actionDismissListener = null
        )
    }

    /**
     * Unlike the settings alerts, no positive button is set. The only button is Cancel, which is
     * added when actionDismissListener is non-null.
     */
    fun showMockLocationAlert(
        titleText: String?,
        message: String,
        actionDismissListener: (() -> Unit)? = null,
    ) {
        dialogManager.showWithTag(
            tag = "MOCK_LOCATION_ALERT_TAG",
            builder = DialogFactory.DialogBuilder()
                .apply { iconRes = R.drawable.ic_warning }
                .apply { tintRes = R.color.icon_primary }
                .apply { cancelable = false }
                .apply { outsideTouch = false }
                .apply { text = message }
                .apply {
                    titleText?.let {
                        title = it
                    }
                }
                .apply {
                    actionDismissListener?.let {
                        negativeButton =
                            DialogButton.negative(
                                titleRes = R.string.dialog_action_cancel,
                                listener = it
                            )
                    }
                }
        )
    }

    /**
     * A NetworkException skips the caller's builder and callback entirely and shows the network
     * settings alert instead. Any other failure fills the given builder: the exception's title if
     * it has one, its description or the general error text, and an OK button that runs callback.
     */
    protected fun showErrorDialog(
        error: ApiResult.Failure,
        resources: ResourceProvider,
        callback: () -> Unit,
        builder: DialogFactory.DialogBuilder,
    ) {
        val exception = error.error
        if (exception is NetworkException) {
            showNetworkDisabledAlert(
                titleText = resources.getString(R.string.error_network_title),
                message = resources.getString(R.string.error_network_message)
            )
            return
        }
        dialogManager.show(
            builder = builder
                .apply { cancelable = true }
                .apply { outsideTouch = true }
                .apply {
                    exception.title?.let {
                        title = it
                    }
                }
                .apply { text = exception.description ?: resources.getString(R.string.error_general) }
                .apply { positiveButton = DialogButton.positive(R.string.dialog_action_ok, true, callback) },
            isCancellable = false
        )
    }

    /**
     * Supplies the warning icon and tint, then lets showErrorDialog add the rest.
     */
    fun showError(
        error: ApiResult.Failure,
        resources: ResourceProvider,
        callback: () -> Unit,
    ) {
        showErrorDialog(
            error = error,
            resources = resources,
            callback = callback,
            builder = DialogFactory.DialogBuilder()
                .apply { iconRes = R.drawable.ic_warning }
                .apply { tintRes = R.color.icon_primary },
        )
    }

    /**
     * Shows the general error string with an OK button that does nothing.
     */
    fun showGenericError(resources: ResourceProvider) {
        showMessageDialog(
            message = resources.getString(R.string.error_general),
            callback = {}
        )
    }

    /**
     * The message goes into the dialog's title field. No body text is set.
     */
    protected fun showMessageDialog(
        message: String,
        callback: () -> Unit,
    ) {
        dialogManager.show(
            builder = DialogFactory.DialogBuilder()
                .apply { iconRes = R.drawable.ic_warning }
                .apply { tintRes = R.color.icon_primary }
                .apply { cancelable = true }
                .apply { outsideTouch = true }
                .apply { title = message }
                .apply { positiveButton = DialogButton.positive(R.string.dialog_action_ok, true, callback) },
            isCancellable = false
        )
    }

    /**
     * Posts the failure's description, falling back to the general error string when the
     * description is null.
     */
    fun postErrorMessage(
        error: ApiResult.Failure,
        resources: ResourceProvider,
    ) {
        val description = error.error.description ?: resources.getString(R.string.error_general)
        errorMessages.postSuccess(description)
    }

    /**
     * Returns the dialog contents instead of showing them. For a NetworkException, the primary
     * button posts the network settings action on messageEvents, the buttons are vertical and
     * callback is not used. Otherwise the title may be null, OK runs callback and the buttons are
     * horizontal.
     */
    fun getErrorDialogData(
        error: ApiResult.Failure,
        resources: ResourceProvider,
        callback: () -> Unit,
    ): DialogData {
        val exception = error.error
        if (exception is NetworkException) {
            return DialogData(
                title = resources.getString(R.string.error_network_title),
                message = resources.getString(R.string.error_network_message),
                primaryButtonConfig = DialogButtonConfig(resources.getString(R.string.dialog_action_settings), true),
                onPrimaryButtonClick = { messageEvents.postSuccess(Settings.ACTION_NETWORK_OPERATOR_SETTINGS) },
                secondaryButtonConfig = null,
                onSecondaryButtonClick = {},
                buttonPlacement = ButtonPlacement.VERTICAL
            )
        }
        return DialogData(
            title = exception.title,
            message = exception.description ?: resources.getString(R.string.error_general),
            icon = R.drawable.ic_warning,
            iconType = IconType.FAIL,
            primaryButtonConfig = DialogButtonConfig(resources.getString(R.string.dialog_action_ok), true),
            onPrimaryButtonClick = callback,
            buttonPlacement = ButtonPlacement.HORIZONTAL
        )
    }

    /**
     * A null message falls back to the general error string, and the OK button does nothing.
     */
    fun getMessageDialogData(
        message: String?,
        resources: ResourceProvider,
    ): DialogData {
        return DialogData(
            title = null,
            message = message ?: resources.getString(R.string.error_general),
            icon = R.drawable.ic_warning,
            iconType = IconType.FAIL,
            primaryButtonConfig = DialogButtonConfig(resources.getString(R.string.dialog_action_ok), true),
            onPrimaryButtonClick = {},
            buttonPlacement = ButtonPlacement.HORIZONTAL
        )
    }

    protected fun addDisposable(disposable: DisposableHandle) {
        disposables.add(disposable)
    }

    /** Registers this handle with the view model, so it is disposed when the view model is cleared. */
    protected fun DisposableHandle.addTo() = addDisposable(this)

    /**
     * Disposes every collected handle, in HashSet iteration order.
     */
    fun disposeAll() {
        disposables.forEach(DisposableHandle::dispose)
    }

    /**
     * Handles are disposed before ViewModel's own cleanup runs.
     */
    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }

    /**
     * This override and onStart only forward to the interface's default bodies.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    /**
     * emit is a suspend function, so it is launched in viewModelScope. These launches stop once
     * the scope is cancelled on clear.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch { isInForeground.emit(true) }
    }

    override fun onPause(owner: LifecycleOwner) {
        viewModelScope.launch { isInForeground.emit(false) }
    }

    /**
     * Only the overlay is reset here. The foreground flag was already set to false by the onPause
     * that comes before destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        overlayManager.postIdle()
    }

}
