/*
 * Sends trip and location updates through either a socket sender or a polling sender, chosen by
 * the proxy channel that ProxyStatus reports. The current sender sits in a resettable lazy
 * property. A listener registered at construction replaces it whenever the channel changes, and
 * updateTrip and updateLocation pass updates to whichever sender is current. Calls to start and
 * dispose are counted. Only the dispose that brings the count to zero stops polling, disconnects
 * the socket, resets the sender and sets the channel back to 0.
 */
package app.location.tracking

import app.location.sender.LocationUpdateSender
import app.polling.PollingCallbacks
import app.polling.PollingProvider
import app.trip5.ActiveFlag
import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.model.parammodel.UpdateTripParameter
import app.util.ResettableLazy
import driver.events.SubscriptionOwner
import java.util.concurrent.atomic.AtomicInteger
import proxy.channel.ProxyStatus
import app.socket.SocketProvider

class LocationTrackerImpl(
    private val domainChannelSelector: ProxyStatus,
    private val socketProvider: SocketProvider,
    private val pollingProvider: PollingProvider,
    private val tripUpdateChecker: ActiveFlag,
    private val driverUpdateChecker: SubscriptionOwner
) : LocationTracker {

    /**
     * Counts start calls not yet matched by dispose: two starts and then one dispose leave 1, so
     * nothing is torn down until the second dispose.
     */
    private val subscriberCount = AtomicInteger(0)

    private val publisherDelegate = ResettableLazy {
        createTracker(domainChannelSelector.currentProxy.get())
    }

    private var publisher: LocationTracker by publisherDelegate

    init {
        val callback = object : ProxyStatus.ProxyListener {
            override fun onProxyChanged(selectedValue: Int) {
                publisher = createTracker(selectedValue)
            }
        }

        // Runs the listener once with the current channel, so a sender exists before any change is
        // reported.
        callback.onProxyChanged(domainChannelSelector.currentProxy.get())

        domainChannelSelector.listeners.add(callback)
    }

    override fun start() {
        subscriberCount.getAndIncrement()
    }

    // Channel 0 sends over the socket, any other channel falls back to polling
    fun createTracker(domainType: Int): LocationTracker = socketProvider.run {
        when (domainType) {
            0 -> {
                pollingProvider.run {
                    stopLocationPolling()
                    stopTripPolling()
                }
                reconnectIfNeeded()
                LocationUpdateSender(socketProvider, tripUpdateChecker, driverUpdateChecker)
            }
            else -> {
                disconnect()
                PollingCallbacks(pollingProvider)
            }
        }
    }

    override fun updateTrip(model: UpdateTripParameter) {
        publisher.updateTrip(model)
    }

    override fun updateLocation(model: UpdateLocationParameter) {
        publisher.updateLocation(model)
    }

    override fun dispose() {
        if (subscriberCount.decrementAndGet() == 0) {
            pollingProvider.run {
                stopLocationPolling()
                stopTripPolling()
            }
            socketProvider.disconnect()
            publisherDelegate.reset()
            domainChannelSelector.currentProxy.set(0)
        }
    }

}
