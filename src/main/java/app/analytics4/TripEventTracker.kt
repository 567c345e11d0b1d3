/*
 * Sends driver profile attributes and app events to New Relic. updateProfile sets the user id and
 * session-wide attributes from the profile model. Both logging methods build one attribute map
 * from the filtered params, the event name and the current trip id read from DriverIdStore, then
 * record it as a custom event. Screen views go under ScreenViewEvent and other events under
 * MobileAppEvent; flush does nothing.
 */
package app.analytics4

import app.analytics.EventTracker
import app.driver.DriverIdStore
import app.extensions.filterNonEmptyValues
import app.extensions.unboxIntOrZero
import com.newrelic.agent.android.NewRelic
import com.lorvonix.domain.model.uimodel.ProfileUIModel

class TripEventTracker(private val tripID: DriverIdStore) : EventTracker {

    override fun updateProfile(profileModel: ProfileUIModel) {
        NewRelic.setUserId(profileModel.driver.id);
        NewRelic.setAttribute("userId", profileModel.driver.id);
        NewRelic.setAttribute("regionCode", profileModel.region.code);
        NewRelic.setAttribute("loyaltyDegree", profileModel.loyaltyDegree.unboxIntOrZero().toString());
        NewRelic.setAttribute("deviceType", "ANDROID");
    }

    override fun logEventWithCategory(category: String?, eventName: String?, params: Map<String, String>) {
        NewRelic.setInteractionName(eventName)
        val mutableMap = hashMapOf(Pair("eventName", eventName))
        // The tripId key is left out when the trip id is null.
        tripID.getTripId()?.let {
            mutableMap["tripId"] = it
        }
        // Entries on the right of + win, so eventName and tripId replace any same-named keys
        // coming from params.
        NewRelic.recordCustomEvent(
            "ScreenViewEvent",
            params.filterNonEmptyValues() + mutableMap
        )
    }

    override fun logEvent(event: String, params: Map<String, String>) {
        val mutableMap = hashMapOf(Pair("eventName", event))
        tripID.getTripId()?.let {
            mutableMap["tripId"] = it
        }
        NewRelic.recordCustomEvent(
            "MobileAppEvent",
            params.filterNonEmptyValues() + mutableMap
        )
    }

    override fun flush() {
        // no op
    }
}
