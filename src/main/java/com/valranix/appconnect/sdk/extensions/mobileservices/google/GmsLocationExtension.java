/*
 * Implements the SDK's location extension on Google Play services location APIs. Geofences from
 * the SDK model are validated and built into a GeofencingRequest, and a too-many-geofences failure
 * triggers one attempt to remove the geofences tied to the PendingIntent and add the list again.
 * Broadcast intents from geofence and location updates are decoded into an
 * AppConnectGeofenceTransition or a Location, with null meaning there is nothing to act on.
 * Location update requests are translated into a LocationRequest and sent through one
 * FusedLocationProviderClient made in the constructor, while each geofence call gets its own
 * GeofencingClient from the application context.
 */
package com.valranix.appconnect.sdk.extensions.mobileservices.google;



import com.google.android.gms.common.internal.Preconditions;


import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;


import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.location.AppConnectGeofenceTransition;
import com.valranix.appconnect.sdk.location.AppConnectLocationRequest;
import com.valranix.appconnect.sdk.mobileservices.protocol.LocationExtension;
import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceExtension;
import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.TextUtils;
import com.valranix.appconnect.sdk.util.logging.Logger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Granularity;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

class GmsLocationExtension extends MobileServiceExtension implements LocationExtension {

    private final Logger logger;

    /**
     * Built once from the constructor's context and shared by requestLocationUpdates and
     * removeLocationUpdates; geofence calls do not use it.
     */
    private final FusedLocationProviderClient client;

    public GmsLocationExtension(final Context context,
                                final Logger logger) {
        super(context);
        this.logger = logger;
        client = LocationServices.getFusedLocationProviderClient(
                context
        );
    }

    /**
     * Public entry point: replacement on a too-many-geofences error is allowed for this first
     * attempt.
     */
    @Override
    public void addGeofences(final List<AppConnectGeofence> geofences,
                             final PendingIntent pendingIntent,
                             final Callback<Void> onSuccess,
                             final Callback<Exception> onFailure
    ) {
        addGeofences(geofences, pendingIntent, onSuccess, onFailure, true);
    }

    /**
     * Validation runs before the task is created, so an empty list or an invalid geofence throws
     * from the Preconditions checks instead of reaching onFailure. Once the task exists, success
     * goes to onSuccess on the main thread, and failure either starts replaceGeofences, when
     * replaceOnTooMany is true and the error is GEOFENCE_TOO_MANY_GEOFENCES, or goes to onFailure.
     */
    private void addGeofences(final List<AppConnectGeofence> geofences,
                              final PendingIntent pendingIntent,
                              final Callback<Void> onSuccess,
                              final Callback<Exception> onFailure,
                              final boolean replaceOnTooMany
    ) {
        // The client comes from the application context supplied by ApplicationContextProvider,
        // not from the context given to the constructor.
        final Context context = ApplicationContextProvider.getInstance()
                .getContext();

        final GeofencingClient gmsClient = LocationServices.getGeofencingClient(
                context
        );

        final GeofencingRequest request = toGeofencingRequest(toGeofences(geofences));

        // The client rebuilds the request with its own value
        final Task<Void> task = gmsClient.addGeofences(request, pendingIntent);

        // The success listener is pinned to the main-thread executor, while the failure listener
        // below is registered without one.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(final Void o) {
                // Both callbacks may be null; a null callback just means the outcome is not
                // reported.
                if (onSuccess != null) {
                    onSuccess.onComplete(o);
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {
                // replaceGeofences re-adds with replaceOnTooMany false, so a second too-many error
                // goes straight to onFailure and the remove-then-add cycle runs at most once per
                // public call.
                if (replaceOnTooMany && isTooManyGeofencesError(e)) {
                    replaceGeofences(geofences, pendingIntent, onSuccess, onFailure);
                } else if (onFailure != null) {
                    onFailure.onComplete(e);
                }
            }
        });
    }

    @Override
    public int getLocationUpdatePriority() {
        return Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    }

    /**
     * Turns a geofence broadcast into a transition carrying the ids of the triggering geofences,
     * returning null for an error event or for any transition other than enter or exit.
     */
    @Override
    public AppConnectGeofenceTransition onGeofenceTransitionBroadcastReceived(final Intent intent) {
        final GeofencingEvent evt = toGeofencingEvent(intent);

        // -1 is the no-error value, matching the default this class reads for gms_error_code in
        // toGeofencingEvent.
        if (evt.getErrorCode() != -1) {
            final String errorMessage;

            switch (evt.getErrorCode()) {
                case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                    errorMessage = "GEOFENCE_NOT_AVAILABLE";
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                    errorMessage = "GEOFENCE_TOO_MANY_GEOFENCES";
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                    errorMessage = "GEOFENCE_TOO_MANY_PENDING_INTENTS";
                    break;
                case GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION:
                    errorMessage = "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION";
                    break;
                default:
                    // Codes without a named case are turned into text by the Play services status
                    // code helper.
                    errorMessage = GeofenceStatusCodes.getStatusCodeString(evt.getErrorCode());
                    break;
            }

            logger.error("GeofenceBroadcastReceiver event has error. Skipping action" + errorMessage);

            return null;
        } else {
            final int transition = evt.getGeofenceTransition();

            // A dwell transition, or any other value, takes the else branch and is only logged.
            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER
                    || transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                final List triggeringGeofences = evt.getTriggeringGeofences();

                logger.verbose(
                        "LocationExtension#onGeofenceTransitionBroadcastReceived transition details"
                                + describeTransition(transition, triggeringGeofences));

                final String transitionStr;

                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                    transitionStr = "ON_ENTER";
                } else {
                    transitionStr = "ON_EXIT";
                }

                // The request ids read here are the geofence ids set with setRequestId in
                // toGeofences, so a caller can match them back to its AppConnectGeofence entries.
                final int size = triggeringGeofences.size();
                final String[] ids = new String[size];
                for (int i = 0; i < size; i++) {
                    ids[i] = ((Geofence) triggeringGeofences.get(i)).getRequestId();
                }

                return new AppConnectGeofenceTransition(transitionStr, ids);
            } else {
                logger.debug("Unknown geo-fence transition received :" + transition);

                return null;
            }
        }
    }

    /**
     * Extracts the latest Location from a location update broadcast. Intents carrying location
     * availability are skipped, and a location result is looked for first as marshalled bytes and
     * then as a parcelable extra; null is returned when neither yields a result.
     */
    @Override
    public Location onLocationChangeBroadcastReceived(final Intent intent) {
        LocationAvailability availability;

        if (intent != null
                && intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY")) {
            try {
                // A value of another type in this extra is treated as absent rather than letting
                // the ClassCastException escape.
                availability = (LocationAvailability) intent.getParcelableExtra(
                        "com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY"
                );
            } catch (ClassCastException exception) {
                availability = null;
            }
        } else {
            availability = null;
        }

        // An availability extra makes the whole intent count as an availability callback, so null
        // is returned even if a result extra is also present.
        if (availability != null) {
            logger.verbose("This is Location available callback. Skipping");

            return null;
        }

        LocationResult result;

        // && binds tighter than ||, so this reads as: no intent, or neither the result extra nor
        // the result-bytes extra present.
        if (intent == null
                || !intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")
                && !intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES")) {
            result = null;
        } else {
            final Parcelable.Creator<LocationResult> creator = LocationResult.CREATOR;
            final byte[] resultBytes = intent.getByteArrayExtra(
                    "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES"
            );

            if (resultBytes == null) {
                result = null;
            } else {
                Preconditions.checkNotNull(creator);

                final Parcel unpacker = Parcel.obtain();

                // unmarshall leaves the read position at the end of the data, so the position must
                // be reset to 0 before createFromParcel can read the LocationResult.
                unpacker.unmarshall(resultBytes, 0, resultBytes.length);

                unpacker.setDataPosition(0);

                result = creator.createFromParcel(unpacker);

                // Returns the Parcel to the pool once the result has been read from it.
                unpacker.recycle();
            }

            // Reached when the bytes extra is absent, so the parcelable form of the result is
            // tried next.
            if (result == null) {
                result = (LocationResult) intent.getParcelableExtra(
                        "com.google.android.gms.location.EXTRA_LOCATION_RESULT"
                );
            }
        }

        if (result == null) {
            logger.verbose("Unknown location change intent received");

            return null;
        }

        // getLastLocation gives the most recent location in the result batch.
        final Location location = result.getLastLocation();

        logger.verbose(
                "Location Change Broadcast received a location update: " + location
        );

        return location;
    }

    /**
     * Removes every geofence registered with this PendingIntent, with the same callback pattern as
     * addGeofences but no retry; replaceGeofences relies on it before re-adding.
     */
    @Override
    public void removeGeofences(final PendingIntent pendingIntent,
                                final Callback<Void> onSuccess,
                                final Callback<Exception> onFailure) {
        final Context context = ApplicationContextProvider.getInstance()
                .getContext();

        final GeofencingClient gmsClient = LocationServices.getGeofencingClient(
                context
        );

        final Task<Void> task = gmsClient.removeGeofences(pendingIntent);

        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(final Void o) {
                if (onSuccess != null) {
                    onSuccess.onComplete(o);
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {
                if (onFailure != null) {
                    onFailure.onComplete(e);
                }
            }
        });
    }

    @Override
    public void removeLocationUpdates(final PendingIntent pendingIntent) {
        // The returned Task is ignored, so no success or failure is reported for removal.
        client.removeLocationUpdates(pendingIntent);
    }

    @Override
    public void requestLocationUpdates(final AppConnectLocationRequest request,
                                       final PendingIntent pendingIntent) {
        final LocationRequest gmsRequest = toLocationRequest(request);

        // The Task result is ignored here too; the checks in toLocationRequest can throw
        // IllegalArgumentException before the request is sent.
        client.requestLocationUpdates(gmsRequest, pendingIntent);
    }

    /**
     * Builds the log text: the transition name, a colon, then the request ids joined by
     * TextUtils.join with ", ".
     */
    private String describeTransition(final int transition,
                                      final List<Geofence> geofences) {
        final String transitionName = transitionName(transition);

        final List<String> ids = new ArrayList<>();

        for (final Geofence item : geofences) {
            ids.add(item.getRequestId());
        }

        return transitionName + ": " + TextUtils.join(", ", ids);
    }

    /**
     * Null entries are dropped, and each remaining entry is checked to come from Geofence.Builder.
     * The list must end up non-empty, so a list of only nulls fails that check.
     */
    private GeofencingRequest toGeofencingRequest(final ArrayList<Geofence> geofences) {
        final ArrayList<Geofence> validGeofences = new ArrayList<>();

        // A null or empty input leaves validGeofences empty, which the check below rejects with
        // IllegalArgumentException.
        if (geofences != null && !geofences.isEmpty()) {
            for (final Geofence geofence : geofences) {
                if (geofence != null) {
                    // GeofencingRequest.Builder checks it was created using Geofence.Builder.
                    validGeofences.add(geofence);
                }
            }
        }

        Preconditions.checkArgument(!validGeofences.isEmpty(), "No geofence has been added to this request.");

        return new GeofencingRequest.Builder().addGeofences(validGeofences).setInitialTrigger(0).build();
    }

    /**
     * Returns null unless the intent has a geofence list extra or an error code other than -1;
     * only then is GeofencingEvent.fromIntent called.
     */
    private GeofencingEvent toGeofencingEvent(final Intent intent) {
        GeofencingEvent evt = null;

        if (intent != null) {
            // -1 is the default when the extra is absent and is read as no error.
            final int errorCode = intent.getIntExtra("gms_error_code", -1);

            int transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);

            if (transition != -1) {
                transition = transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_EXIT || transition == Geofence.GEOFENCE_TRANSITION_DWELL ? transition : -1;
            }

            final ArrayList<byte[]> firedEvents = unpackParcelables(intent);

            final Location location = intent.getParcelableExtra(
                    "com.google.android.location.intent.extra.triggering_location"
            );

            if (firedEvents != null || errorCode != -1) {
                // GeofencingEvent unpacks the list with the same checks.
                evt = GeofencingEvent.fromIntent(intent);
            }
        }

        return evt;
    }

    /**
     * Each element of the list is one geofence's parcel bytes. A missing list gives null.
     */
    private ArrayList<byte[]> unpackParcelables(Intent intent) {
        // The cast is unchecked: a non-list value throws ClassCastException here, while the
        // element type is not checked.
        return (ArrayList<byte[]>) intent.getSerializableExtra(
                "com.google.android.location.intent.extra.geofence_list"
        );
    }

    /**
     * Converts each SDK geofence into a Play services Geofence, checking that the id is non-null,
     * latitude lies in [-90, 90], longitude in [-180, 180] and radius is above 0; a failed check
     * throws before any geofence is registered.
     */
    private ArrayList<Geofence> toGeofences(
            final List<AppConnectGeofence> list
    ) {
        final ArrayList<Geofence> geofences = new ArrayList<>();

        // A null or empty list gives an empty result, which toGeofencingRequest then rejects.
        if (list != null && !list.isEmpty()) {
            for (final AppConnectGeofence locationPOI : list) {
                final String requestID = locationPOI.getGeofenceId();
                Preconditions.checkNotNull(requestID, "Request ID can't be set to null");

                double latitude = locationPOI.getLatitude();
                double longitude = locationPOI.getLongitude();
                float radius = locationPOI.getRadius();

                // Written as !(x < min) && x <= max so NaN fails too: NaN < -90 is false, making
                // the first part true, but NaN <= 90 is false. E.g. latitude 90.0 passes and 90.5
                // fails.
                Preconditions.checkArgument(!(latitude < -90.0D) && latitude <= 90.0D, "Invalid latitude: " + latitude);

                Preconditions.checkArgument(!(longitude < -180.0D) && longitude <= 180.0D, "Invalid longitude: " + longitude);

                Preconditions.checkArgument(radius > 0.0F, "Invalid radius: " + radius);

                // Each geofence is built with NEVER_EXPIRE and keeps the SDK geofence id as its
                // request id.
                geofences.add(
                        new Geofence.Builder().setRequestId(
                                requestID).setTransitionTypes(
                                3).setCircularRegion(
                                latitude, longitude, radius).setExpirationDuration(
                                Geofence.NEVER_EXPIRE).setNotificationResponsiveness(
                                0).setLoiteringDelay(
                                -1
                        ).build());
            }
        }

        return geofences;
    }

    /**
     * Maps the SDK request to a LocationRequest: the interval must be at least 0, the minimum
     * displacement at least 0, and the fastest interval either -1 or at least 0, otherwise
     * IllegalArgumentException is thrown.
     */
    private LocationRequest toLocationRequest(
            final AppConnectLocationRequest request
    ) {
        long durationMillis = request.getLocationRequestInterval();
        Preconditions.checkArgument(durationMillis >= 0L, "intervalMillis must be greater than or equal to 0");

        float minUpdateDistanceMeters = request.getMinimumDisplacement();
        Preconditions.checkArgument(minUpdateDistanceMeters >= 0.0F,
                "minUpdateDistanceMeters must be greater than or equal to 0");

        int priority = request.getLocationRequestPriority();
        // The priority is checked by LocationRequest.Builder.

        long minUpdateIntervalMillis = request.getLocationRequestFastestInterval();

        Preconditions.checkArgument(minUpdateIntervalMillis == -1L || minUpdateIntervalMillis >= 0L,
                "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL");

        int maxUpdates = Integer.MAX_VALUE;


        long actualMinUpdateIntervalMillis;
        // Worked cases with a 10000 ms interval: fastest -1 gives 10000; fastest 5000 gives
        // min(5000, 10000) = 5000; fastest 20000 gives 10000 for a non-passive priority but stays
        // 20000 for PRIORITY_PASSIVE.
        if (minUpdateIntervalMillis == -1L) {
            actualMinUpdateIntervalMillis = durationMillis;
        } else if (priority != Priority.PRIORITY_PASSIVE) {
            actualMinUpdateIntervalMillis = Math.min(minUpdateIntervalMillis, durationMillis);
        } else {
            actualMinUpdateIntervalMillis = minUpdateIntervalMillis;
        }

        // Fixed at -1, so maxUpdateAgeMillis below always equals the interval; the clamp to 0
        // cannot change it because the interval was checked to be at least 0.
        long waitForAccurateLocationMillis = -1L;

        long maxUpdateAgeMillis = waitForAccurateLocationMillis == -1L ? durationMillis : waitForAccurateLocationMillis;
        maxUpdateAgeMillis = Math.max(0L, maxUpdateAgeMillis);
        long maxUpdateDelayMillis = Long.MAX_VALUE;

        long expirationTime = Long.MAX_VALUE;
        // The request has no count or overall time limit (Integer.MAX_VALUE updates,
        // Long.MAX_VALUE duration), waits for an accurate location, uses permission-level
        // granularity, and passes the interval as both max update delay and max update age.
        return new LocationRequest.Builder(priority, durationMillis).setMinUpdateIntervalMillis(actualMinUpdateIntervalMillis)
                .setMaxUpdateDelayMillis(maxUpdateAgeMillis).setDurationMillis(expirationTime).setMaxUpdates(maxUpdates).setMinUpdateDistanceMeters(minUpdateDistanceMeters)
                .setWaitForAccurateLocation(true).setMaxUpdateAgeMillis(waitForAccurateLocationMillis == -1L ? durationMillis : waitForAccurateLocationMillis).setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                .build();
    }

    /**
     * Only used for log text in describeTransition; dwell and other values map to the unknown
     * message.
     */
    private String transitionName(int transition) {
        switch (transition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "Entered into geofence area";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "Exit from geofence area";
            default:
                return "Unknown geofence transition";
        }
    }

    /**
     * Anything other than an ApiException fails the cast and gives false; a null exception casts
     * to null and also gives false.
     */
    private boolean isTooManyGeofencesError(Exception e) {
        try {
            ApiException ae = (ApiException) e;
            return ae != null && ae.getStatusCode() == GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES;
        } catch (ClassCastException cce) {
            return false;
        }
    }

    /**
     * Removes all geofences registered with the PendingIntent, then adds the given list again with
     * replacement turned off. Success of the re-add reports null to onSuccess; a failure of either
     * the removal or the re-add is logged and passed to onFailure.
     */
    private void replaceGeofences(final List<AppConnectGeofence> geofences,
                                  final PendingIntent pendingIntent,
                                  final Callback<Void> onSuccess,
                                  final Callback<Exception> onFailure) {
        logger.debug("Trying to delete old geofences and add the news");
        removeGeofences(pendingIntent,
                new Callback<Void>() {
                    @Override
                    public void onComplete(final Void response) {
                        logger.debug("Old geofences deleted successfully, "
                                + "trying to add news");

                        addGeofences(
                                geofences,
                                pendingIntent,
                                new Callback<Void>() {
                                    @Override
                                    public void onComplete(final Void response) {
                                        logger.debug("Following geofences has been "
                                                + "successfully added"
                                                + String.valueOf(geofences)
                                        );

                                        if (onSuccess != null) {
                                            onSuccess.onComplete(null);
                                        }

                                    }
                                },
                                new Callback<Exception>() {
                                    @Override
                                    public void onComplete(final Exception response) {
                                        logger.error("Geofences could not be added due to ",
                                                response.toString());

                                        if (onFailure != null) {
                                            onFailure.onComplete(response);
                                        }
                                    }
                                }, false);
                    }
                },
                new Callback<Exception>() {
                    @Override
                    public void onComplete(final Exception response) {
                        logger.error("Could not delete geofences", response);

                        if (onFailure != null) {
                            onFailure.onComplete(response);
                        }
                    }
                }
        );
    }

}
