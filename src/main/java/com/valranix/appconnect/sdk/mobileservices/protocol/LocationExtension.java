/*
 * Declares what a mobile services provider must offer for geofencing and location updates. That
 * covers adding and removing geofences tied to a pending intent, turning received broadcasts back
 * into SDK models, and starting or stopping updates for a pending intent.
 */
package com.valranix.appconnect.sdk.mobileservices.protocol;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.valranix.appconnect.sdk.location.AppConnectGeofenceTransition;
import com.valranix.appconnect.sdk.location.AppConnectLocationRequest;
import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * Location and geofencing of a mobile services provider. Results arrive as broadcasts to the
 * given pending intents.
 */
public interface LocationExtension {

    void addGeofences(List<AppConnectGeofence> geofences,
                      PendingIntent pendingIntent,
                      Callback<Void> onSuccess,
                      Callback<Exception> onFailure);

    /**
     * Geofences are removed through the pending intent they were added with, not by geofence id.
     */
    void removeGeofences(PendingIntent pendingIntent,
                         Callback<Void> onSuccess,
                         Callback<Exception> onFailure);

    int getLocationUpdatePriority();

    /**
     * GeofenceBroadcastReceiver treats a null return as nothing to record and stops there.
     */
    AppConnectGeofenceTransition onGeofenceTransitionBroadcastReceived(Intent intent);

    Location onLocationChangeBroadcastReceived(Intent intent);

    void requestLocationUpdates(AppConnectLocationRequest request, PendingIntent pendingIntent);

    void removeLocationUpdates(PendingIntent pendingIntent);
}
