/*
 * Parcelable holder for the icon, texts and new-tag flag that a trip-preferences warning displays.
 */
package app.cyrovan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripPreferencesWarningParams(
    val icon: Int,
    val title: String,
    val isNewTagEnabled: Boolean,
    val description: String,
    val warningText: String
) : Parcelable
