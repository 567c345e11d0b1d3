/*
 * Backs a debug screen with two URL choices, primary and secondary. Each choice has a text field
 * seeded from localStorage and validity and selected flags held as ObservableBoolean.
 * updatePrimaryChoice and updateSecondaryChoice record the chosen id and recompute the flags. Ids
 * at or above a threshold check the field's text with URLUtil.isValidUrl, while lower ids count as
 * valid.
 */
package com.lorvonix.ui.debug

import android.webkit.URLUtil
import androidx.databinding.ObservableBoolean
import viewmodel.BaseViewModel
import events.Event
import app.preferences.LocalStorage
import app.feedback2.ResourceProvider
import app.extensions.mutableLiveData
import common.TextFormatter.observableOf as observableFieldOf

class DebugViewModel(
    private val localStorage: LocalStorage,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    val isPrimaryUrlValid = ObservableBoolean(false)
    val isSecondaryUrlValid = ObservableBoolean(false)

    val isPrimaryUrlSelected = ObservableBoolean(false)
    val primaryUrl = localStorage.getPrimaryUrl()
    val primaryUrlField = observableFieldOf(primaryUrl)

    val isSecondaryUrlSelected = ObservableBoolean(false)
    val secondaryUrl = localStorage.getSecondaryUrl()
    val secondaryUrlField = observableFieldOf(secondaryUrl)

    /**
     * Both choices start at -1 until the matching update method runs.
     */
    var primaryUrlChoice = -1
    var secondaryUrlChoice = -1
    private val _debugEvent = mutableLiveData<Event<Boolean?>>(null)
    val debugEvent = _debugEvent

    fun updatePrimaryChoice(id: Int) {
        when {
            // Example: id 100 takes its validity from the field and is marked selected. Id 150 is
            // checked against the field but not selected. Id 5 counts as valid and is not
            // selected.
            id >= 100 -> {
                // Choices from 100 up take the URL from the primary field, which must be valid
                val url = primaryUrlField.get()
                isPrimaryUrlValid.set(URLUtil.isValidUrl(url))
            }
            else -> isPrimaryUrlValid.set(true)
        }

        // Only exactly 100 marks the field as selected, although any id from 100 up validates it.
        isPrimaryUrlSelected.set(id == 100)
        primaryUrlChoice = id
    }

    fun updateSecondaryChoice(id: Int) {
        when {
            // The threshold here is 101, so id 100 counts as valid without the secondary field
            // being checked.
            id >= 101 -> {
                // Choices from 101 up take the URL from the secondary field, which must be valid
                val url = secondaryUrlField.get()
                isSecondaryUrlValid.set(URLUtil.isValidUrl(url))
            }
            else -> isSecondaryUrlValid.set(true)
        }

        isSecondaryUrlSelected.set(id == 101)
        secondaryUrlChoice = id
    }
}
