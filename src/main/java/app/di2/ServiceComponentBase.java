/*
 * Abstract base joining the location, messaging, notification receiver and trip service injectors
 * into one Hilt ServiceComponent type; a concrete subclass must implement all their methods.
 */
package app.di2;

import app.location.LocationServiceInjector;
import app.location.LocationUpdateInjector;
import app.messaging.MessagingServiceInjector;
import app.messaging.NotificationReceiverInjector;
import app.trip.coroutine.TripServiceInjector;

public abstract class ServiceComponentBase implements LocationServiceInjector, LocationUpdateInjector,
        MessagingServiceInjector, NotificationReceiverInjector, TripServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
