/*
 * Sends the app's analytics events and driver profile to an AppConnect SDK instance. logEvent
 * drops any event whose name is in a fixed ignore list. Otherwise it builds Attributes from the
 * current trip id and the caller's params and collects the event. updateProfile registers the
 * driver as the SDK customer under a hashed id, and flush clears that customer again.
 */
package app.analytics2

import app.analytics.EventTracker
import app.driver.DriverIdStore
import app.extensions.unboxIntOrZero
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.Attributes
import com.valranix.appconnect.sdk.core.event.CustomerAttributes
import com.google.common.hash.Hashing
import com.lorvonix.domain.model.uimodel.ProfileUIModel

class AppConnectAnalytics(
    private val dataroidInstance: AppConnect,
    private val tripID: DriverIdStore,
) : EventTracker {

    /**
     * logEvent matches event names exactly against this list, and a match returns before any
     * attributes are built or anything is sent.
     */
    private val ignoredEvents = listOf(
        "SocketConnected",
        "SocketDisconnected",
        "SocketReconnected",
        "SocketServiceError",
        "SocketSwitchFailed",
        "SocketSwitchSchedulerStarted",
        "PollingStarted",
        "PollingFinished",
        "ConnectivityStatusChanged",
        "NavigatorPushError",
        "OfferReceivedFromSocket",
        "OfferBlockedByTripLock",
        "activeTripServiceKilledEmptyTripId",
        "RestoreTriedToRemoveOffer",
        "YandexLocationSearchSuggest",
        "YandexLocationSearchResolve",
        "YandexRouteRequest",
        "RouteRecalculated",
        "NextRouteRecalculated",
        "yandex event",
        "TripLockState",
        "PelneLinVisibility",
        "OfferAcceptance",
    )

    /**
     * Undoes updateProfile by clearing the customer set on the SDK instance.
     */
    override fun flush() {
        dataroidInstance.clearCustomer()
    }

    override fun logEventWithCategory(
        category: String?,
        event: String?,
        params: Map<String, String>
    ) {
        val attrs = Attributes()

        tripID.getTripId()?.let { attrs.put("tripId", it) }

    }

    override fun logEvent(event: String, params: Map<String, String>) {
        // Ignored events cost no trip id lookup and no SDK call.
        if (event in ignoredEvents) return
        val attrs = Attributes()

        // The trip id is sent under the key tripId, and only when it is non-null.
        tripID.getTripId()?.let { attrs.put("tripId", it) }

        // Caller params are added after the trip id, with keys and values passed through as given.
        params.forEach { (k, v) ->
            attrs.put(k, v)
        }

        dataroidInstance.collectEvent(event, attrs)
    }

    override fun updateProfile(profileModel: ProfileUIModel) {
        // The raw driver id is never sent: its SHA-256 digest as a hex string serves as both the
        // customer id and the userId attribute, so the same driver id always gives the same
        // customer.
        val userId = Hashing.sha256()
            .hashString(profileModel.driver.id, Charsets.UTF_8)
            .toString()

        val customerAttrs = CustomerAttributes()
        customerAttrs.put("userId", userId)
        customerAttrs.put("regionCode", profileModel.region.code)
        // The loyalty degree is turned into an Int by unboxIntOrZero, then into a decimal string,
        // because every customer attribute here is stored as a string.
        customerAttrs.put(
            "loyaltyDegree",
            profileModel.loyaltyDegree.unboxIntOrZero().toString()
        )
        customerAttrs.put("deviceType","ANDROID");
        dataroidInstance.setCustomer(userId, customerAttrs)
    }
}
