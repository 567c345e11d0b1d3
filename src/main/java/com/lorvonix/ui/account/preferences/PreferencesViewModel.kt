/*
 * Tracks notification, map provider and theme settings and decides whether any of them differ from
 * their saved baseline. Observable booleans hold what the screen shows, while
 * initialNotifications, navigationMapType and the stored theme are the baselines. Construction
 * applies the system theme and derives the auto theme toggle from the stored theme. updateCanSave
 * compares the current toggles with these baselines and sets canSave whenever at least one
 * differs.
 */
package com.lorvonix.ui.account.preferences

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.NavigationMapType
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import com.lorvonix.domain.usecase.mergeupdatepreferencesgetprofile.MergeUpdatePreferencesGetProfileUseCase
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveData
import app.theme.ThemeOperator
import app.resources.ResourceProvider

class PreferencesViewModel constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val mergeUpdateUseCase: MergeUpdatePreferencesGetProfileUseCase,
    private val themeOperator: ThemeOperator,
    resourceProvider: ResourceProviderImpl
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Set only by updateCanSave; it starts false.
     */
    val canSave = ObservableBoolean(false)

    val notificationsEnabled = ObservableBoolean(false)
    /**
     * Baseline for notificationsEnabled; callers must set it for the comparison to mean anything.
     */
    var initialNotifications = false

    /**
     * Baseline map provider; only this class can change it.
     */
    var navigationMapType: NavigationMapType = NavigationMapType.NAVIGATION_GOOGLE
        private set

    val smsEnabled = ObservableBoolean(false)

    // Navigation maps provider switch: checked for Google, unchecked for Yandex
    val googleMapEnabled = ObservableBoolean(false)

    // Theme toggles
    val systemThemeEnabled: ObservableBoolean
    val autoThemeEnabled: ObservableBoolean

    init {
        // Applied at construction, before the theme toggles are created.
        themeOperator.systemTheme.applySystemTheme()
        // The system theme toggle always starts on.
        systemThemeEnabled = ObservableBoolean(true)
        // A missing stored theme counts as "optAuto"
        val theme = themeOperator.preferences.theme() ?: "optAuto"
        // Auto is on only when the stored theme is "optAuto" or missing.
        autoThemeEnabled = ObservableBoolean(theme == "optAuto")
    }

    val themeEvents: MutableLiveData<Event<Boolean>> get() = themeEvent
    /**
     * Starts null, so observers get no theme event until one is set.
     */
    private val themeEvent: MutableLiveData<Event<Boolean>> = mutableLiveData(null)

    /**
     * Call after any toggle changes; canSave is not recomputed on its own.
     */
    fun updateCanSave() {
        val wasChanged = notificationsEnabled.get() != initialNotifications
        // The switch position is mapped to a provider so it can be compared with the baseline.
        val navEnabled = if (googleMapEnabled.get()) NavigationMapType.NAVIGATION_GOOGLE else NavigationMapType.NAVIGATION_YANDEX
        val navChanged = navEnabled != navigationMapType

        // Theme changed when the auto toggle no longer matches the stored preference
        val themeIsManualDark = !autoThemeEnabled.get()
        // The stored theme is read again on each call, so a saved change moves the baseline.
        val themeInitialManualDark = (themeOperator.preferences.theme() ?: "optAuto") != "optAuto"
        // Example: with no stored theme, the baseline is not manual; turning auto off makes the
        // current state manual, so the theme counts as changed.
        val themeChanged = themeIsManualDark != themeInitialManualDark

        canSave.set(wasChanged || navChanged || themeChanged)
    }
}
