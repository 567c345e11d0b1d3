/*
 * Handles geofence broadcasts. It takes the location extension of the first mobile services
 * provider that the service loader finds, and lets that extension turn the intent into a
 * transition. It then records one geofence_transition event, with the transition name and the list
 * of geofence ids, on every registered AppConnect instance. When there is no provider it logs an
 * error and drops the broadcast, and a null transition ends handling without an event.
 */
package com.valranix.appconnect.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.mobileservices.protocol.LocationExtension;
import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceProtocol;
import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;
import com.valranix.appconnect.sdk.util.logging.ConnectCommonLog;
import com.valranix.appconnect.sdk.util.logging.Logger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Receives geofence transitions from the mobile services provider and records each as an event on
 * every AppConnect instance.
 */
public final class GeofenceBroadcastReceiver extends BroadcastReceiver {

    public static final String EVENT_GEOFENCE_TRANSITION = "geofence_transition";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Logger logger = ConnectCommonLog.getInstance();
        final LocationExtension extension = findLocationExtension(context, logger);
        if (extension == null) {
            logger.error("GeofenceBroadcastReceiver: no mobile services provider found");
            return;
        }
        // Null for an error or an unknown transition; the extension has logged why.
        final AppConnectGeofenceTransition transition =
                extension.onGeofenceTransitionBroadcastReceived(intent);
        if (transition == null) {
            return;
        }
        // LinkedHashMap keeps transition before geofence_ids, and every instance receives this
        // same map object.
        final Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("transition", transition.getTransition());
        // Arrays.asList wraps the id array as a list without copying it, so ids {"a", "b"} become
        // the list [a, b].
        attrs.put("geofence_ids", Arrays.asList(transition.getGeofenceIds()));
        // getAll returns a snapshot, so an instance registered while this loop runs does not get
        // the event.
        for (final AppConnect appConnect : AppConnectInstanceRegistry.getRegistry().getAll()) {
            appConnect.collectEvent(EVENT_GEOFENCE_TRANSITION, attrs);
        }
    }

    /**
     * The first provider the service loader finds; null when there is none.
     */
    static LocationExtension findLocationExtension(final Context context, final Logger logger) {
        // Only the first provider is used; when several are on the classpath, service loader order
        // decides which one that is.
        final Iterator<MobileServiceProtocol> providers =
                ServiceLoader.load(MobileServiceProtocol.class).iterator();
        return providers.hasNext() ? providers.next().getLocationExtension(context, logger) : null;
    }
}
