/*
 * Reads a one-off location fix on construction and keeps it in public fields that the getters
 * expose. getLocation checks for fine or coarse location permission, asks the system
 * LocationManager, and takes the last known fix from the network provider, falling back to the GPS
 * provider when the network one has none. Updates are registered and then removed within the same
 * call, so the values come from the cached last-known fix rather than from later callbacks. The
 * getters read from lastLocation when it is set and otherwise return 0 or the stored coordinate
 * fields. Calling getLocation again refreshes the fix.
 */
package ai.amani.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.text.DateFormat;
import java.util.Date;

import listeners.ResourceColorResolver;

public class GPSTracker implements LocationListener {

    public final Context context;
    /**
     * Null until getLocation finds a cached fix; every getter tests it before use.
     */
    public Location lastLocation;
    /**
     * Defaults to 0.0 until a fix is read, and keeps its value when a later lookup finds nothing.
     */
    public double latitude;
    public double longitude;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }

    // Method to get current location
    public void getLocation() {
        // The lookup goes ahead when either fine or coarse permission is granted; with neither, it
        // returns and leaves lastLocation and the coordinates unchanged.
        if ((ResourceColorResolver.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))
                != PackageManager.PERMISSION_GRANTED
                && (ResourceColorResolver.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION))
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            LocationManager locationManager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);


            // Get GPS and network status
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // A fix is looked up when the GPS or the network provider is on. With both off, the
            // fields stay 0.
            if (isGPSEnabled || isNetworkEnabled) {
                // Asks for updates at least 60000 ms apart and after at least 10 m of movement.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 60000, 10, this);
                lastLocation = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastLocation != null) {
                    latitude = lastLocation.getLatitude();
                    longitude = lastLocation.getLongitude();
                }
                // get location data
                if (lastLocation == null) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 60000, 10, this);
                    lastLocation = locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (lastLocation != null) {
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                    }
                }
                locationManager.removeUpdates(this);
            }


        } catch (
                Exception e) {
            // Any exception is printed and swallowed, leaving the fields as they stood before the
            // failure.
            e.printStackTrace();
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        String time = DateFormat.getTimeInstance().format(new Date());
    }

    /**
     * With no fix, 0 is returned.
     */
    public float getAcurracy() {
        if (lastLocation != null) return lastLocation.getAccuracy();
        return 0;

    }

    public double getAltitude() {

        if (lastLocation != null) return lastLocation.getAltitude();
        return 0;

    }

    /**
     * Refreshes the latitude field from lastLocation before returning it.
     */
    public double getLatitude() {
        if (lastLocation != null) latitude = lastLocation.getLatitude();
        return latitude;
    }

    public float getSpeed() {
        if (lastLocation != null) return lastLocation.getSpeed();
        return 0;
    }

    public double getmLongitude() {
        if (lastLocation != null) longitude = lastLocation.getLongitude();
        return longitude;
    }

    /**
     * Provider state changes are ignored.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
