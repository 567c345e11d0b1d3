/*
 * Keeps the preferences form state: baselines loaded from the profile, editable observable copies,
 * and a flag showing whether they differ. updateHasChanges recomputes that flag, and the success
 * handler resets it after a save. Lifecycle callbacks report the screen's start and stop to the
 * AppConnect screen tracker.
 */
package app.hilt.fragment

import androidx.databinding.ObservableBoolean
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider
import app.theme.ThemeOperator
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.NavigationMapType
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import com.lorvonix.domain.usecase.mergeupdatepreferencesgetprofile.MergeUpdatePreferencesGetProfileUseCase
import events.Event

class PreferencesViewModel @ViewModelInject constructor(
    val getProfileUseCase: GetProfileUseCase,
    val mergeUpdatePreferencesUseCase: MergeUpdatePreferencesGetProfileUseCase,
    val themeOperator: ThemeOperator,
    val resourceProvider: ResourceProvider,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Baseline for notificationsEnabled; it is set from the loaded profile and again after a
     * successful save.
     */
    var savedNotificationsEnabled = false
    /**
     * Recomputed by updateHasChanges and cleared by updateSettingsSuccessHandler.
     */
    val hasChanges = ObservableBoolean(false)
    val notificationsEnabled = ObservableBoolean(false)
    /**
     * Stays Google until the profile load replaces it.
     */
    var navigationMapType = NavigationMapType.NAVIGATION_GOOGLE
    val yandexNavigationSelected = ObservableBoolean(false)
    val googleNavigationSelected = ObservableBoolean(false)
    val defaultThemeEnabled = ObservableBoolean(true)
    /**
     * A missing stored theme counts as "optAuto", so the flag is true when no theme is stored or
     * auto is stored.
     */
    val autoThemeSelected = ObservableBoolean((themeOperator.getTheme() ?: "optAuto") == "optAuto")
    /**
     * Starts with a null value and is exposed only as read-only LiveData through event.
     */
    private val pendingEvent: MutableLiveData<Event<Boolean>> = null.toMutableLiveData()
    val event: LiveData<Event<Boolean>> = pendingEvent

    /**
     * Reports the view as started, using the class's simple name and the localized screen label.
     */
    override fun onStart(owner: LifecycleOwner) {
        val attributes = ScreenTrackingAttributes(
            PreferencesViewModel::class.java.simpleName,
            resourceProvider.getString(R.string.preferences_fragment_analytics)
        )
        appConnect.screenTracker.viewStarted(attributes)
    }

    fun updateHasChanges() {
        // Example: saved notifications false and current true already give true; otherwise, with
        // Google not selected, navigation counts as Yandex and is compared with navigationMapType;
        // the theme is then compared with the stored theme on each call.
        val hasChanges = notificationsEnabled.get() != savedNotificationsEnabled ||
            (if (googleNavigationSelected.get()) {
                NavigationMapType.NAVIGATION_GOOGLE
            } else {
                NavigationMapType.NAVIGATION_YANDEX
            } != navigationMapType) || (autoThemeSelected.get() != ((themeOperator.getTheme() ?: "optAuto") == "optAuto"))
        this.hasChanges.set(hasChanges)
    }

    /**
     * Uses the same attributes as onStart, so start and stop carry matching names.
     */
    override fun onStop(owner: LifecycleOwner) {
        val attributes = ScreenTrackingAttributes(
            PreferencesViewModel::class.java.simpleName,
            resourceProvider.getString(R.string.preferences_fragment_analytics)
        )
        appConnect.screenTracker.viewStopped(attributes)
    }
}
