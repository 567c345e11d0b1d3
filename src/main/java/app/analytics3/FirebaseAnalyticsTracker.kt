/*
 * Forwards app analytics to Firebase. updateProfile copies the driver's id, region and loyalty
 * degree into Crashlytics and Analytics user properties. logEvent and logEventWithCategory build
 * Bundles from the non-empty params plus the trip id from the DriverIdStore, then log them. The
 * trip id is read from the store on every event, so each event carries the store's current value.
 */
package app.analytics3

import app.analytics.EventTracker
import app.bundle.BundleExtensions
import app.driver.DriverIdStore
import app.extensions.filterNonEmptyValues
import app.extensions.unboxIntOrZero
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import com.lorvonix.domain.model.uimodel.ProfileUIModel
import android.content.Context
import android.os.Bundle

class FirebaseAnalyticsTracker(private val context: Context, private val tripID: DriverIdStore) :
    EventTracker {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun updateProfile(profileModel: ProfileUIModel) {
        Firebase.crashlytics.setUserId(profileModel.driver.id.orEmpty())
        firebaseAnalytics.setUserId(profileModel.driver.id)
        firebaseAnalytics.setUserProperty("userId", profileModel.driver.id)
        firebaseAnalytics.setUserProperty("regionCode", profileModel.region.code)
        // A null loyalty degree is still sent, as "0", so the property is always set.
        firebaseAnalytics.setUserProperty(
            "loyaltyDegree",
            (profileModel.loyaltyDegree?.unboxIntOrZero() ?: 0).toString()
        )
        firebaseAnalytics.setUserProperty("deviceType", "ANDROID")
    }

    override fun logEvent(event: String, params: Map<String, String>) {
        val bundle = Bundle()
        // The store's trip id goes out under the "tripId" key; when it is null, no such key is
        // added.
        val tripId = tripID.getTripId()
        tripId?.let { bundle.putString("tripId", it) }
        params.filterNonEmptyValues().forEach { (key, value) ->
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Logs two events: a standard "screen_view" with screen name, class, trip id and params, and a
     * second one named after the screen that carries only the params; orEmpty turns a null
     * screenName into an empty event name.
     */
    override fun logEventWithCategory(screenClass: String?, screenName: String?, params: Map<String, String>) {
        val fbParams = BundleExtensions.emptyBundle()

        val screenParams = Bundle()
        screenParams.putString("screen_name", screenName)
        screenParams.putString("screen_class", screenClass)
        tripID.getTripId()?.let { screenParams.putString("tripId", it) }

        params.filterNonEmptyValues().forEach { (key, value) ->
            screenParams.putString(key, value)
            fbParams.putString(key, value)
        }
        firebaseAnalytics.logEvent("screen_view", screenParams)
        FirebaseAnalytics.getInstance(context).logEvent(screenName.orEmpty(),fbParams)
    }

    override fun flush() {
    }
}
